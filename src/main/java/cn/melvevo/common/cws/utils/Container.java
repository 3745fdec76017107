/*
 * Lazily builds one static Spring ApplicationContext from caller-supplied XML locations plus a
 * fixed bean file; init must run before lookups, which return null otherwise.
 */
package cn.melvevo.common.cws.utils;

import org.springframework.context.ApplicationContext;
import org.springframework.context.support.ClassPathXmlApplicationContext;

public class Container {
    private static ApplicationContext applicationContext = null;

    public static boolean isInited = false;

    public static void init(String... locations) {
        // Later calls are ignored, even with different locations.
        if (!isInited) {
            // Reserves one extra slot so the fixed bean file always comes last, e.g. two locations
            // give a three-element array.
            int paramNum = 1;
            if (locations != null) {
                paramNum = locations.length + 1;
            }
            String[] configLocs = new String[paramNum];
            if (locations != null) {
                for (int i = 0; i < locations.length; i++) {
                    configLocs[i] = locations[i];
                }
            }
            configLocs[paramNum - 1] = "classpath:/cn/melvevo/common/cws/spring/appBeans.xml";
            applicationContext = new ClassPathXmlApplicationContext(configLocs);
            isInited = true;
        }
    }

    public static ApplicationContext getApplicationContext() {
        return isInited ? applicationContext : null;
    }

    public static <T> T getBean(String name, Class<T> clazz) {
        return isInited ? applicationContext.getBean(name, clazz) : null;
    }

}
