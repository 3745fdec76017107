/*
 * Stripes filter whose startup runs in a fixed order. It first creates and runs the "before"
 * CWSIntercepter classes, then lets Stripes initialize and starts Container with the Spring config
 * files. It then re-initializes the Stripes configuration with the cwsBootstrapResolver bean as
 * its property source, and finally runs the "after" intercepters. The debug flag is static, so all
 * filter instances in the class loader share it and read it back through isDebugMode.
 */
package cn.melvevo.common.cws.controller;

import cn.melvevo.common.cws.config.CWSBootstrapPropertyResolver;
import cn.melvevo.common.cws.utils.CWSIntercepter;
import cn.melvevo.common.cws.utils.Container;

import javax.servlet.FilterConfig;
import javax.servlet.ServletException;

import net.sourceforge.stripes.config.BootstrapPropertyResolver;
import net.sourceforge.stripes.config.Configuration;
import net.sourceforge.stripes.controller.StripesFilter;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.ClassUtils;

public class CWSFilter extends StripesFilter {

	private static final String PARAM_SPRING_CONFIG_FILE = "cws-spring-config-files";
	private static final String PARAM_DEBUG = "cws-debug";
	private static final String PARAM_INIT_BEFORE_INTERCEPTORLIST = "cws-init-before-interceptor-list";
	private static final String PARAM_INIT_AFTER_INTERCEPTORLIST = "cws-init-after-interceptor-list";
	private final Logger log = LoggerFactory.getLogger(getClass());
	private static boolean isDebugMode = false;

	@Override
	public void init(FilterConfig filterConfig) throws ServletException {
		String[] interceptorList = null;
		Class<?> interceptorClazz = null;

		String beforeInterceptorList = filterConfig.getInitParameter(PARAM_INIT_BEFORE_INTERCEPTORLIST);
		// The init parameter holds comma-separated class names. Each name is loaded with this
		// class's loader, created through its no-arg constructor and run at once, and any failure
		// stops startup with a ServletException.
		if (beforeInterceptorList != null && beforeInterceptorList.length() > 0) {
			interceptorList = beforeInterceptorList.split(",");
			for (String interceptorClass : interceptorList) {
				try {
					interceptorClazz = ClassUtils.forName(interceptorClass, this.getClass().getClassLoader());
					((CWSIntercepter) interceptorClazz.newInstance()).intercept();
				} catch (Throwable e) {
					log.error("", e);
					throw new ServletException(e);
				}
			}
		}

		super.init(filterConfig);

		String springConfigFiles = filterConfig.getInitParameter(PARAM_SPRING_CONFIG_FILE);
		String isDebug = filterConfig.getInitParameter(PARAM_DEBUG);
		try {
			String[] params = null;
			if (springConfigFiles != null && springConfigFiles.length() > 0) {
				params = springConfigFiles.split(",");
			}
			// Debug mode is switched on only when cws-debug is exactly "true" and config files
			// were listed; with no files the flag stays false.
			if (isDebug != null && isDebug.equals("true")) {
				if (params != null) {
					setDebugMode(true);
					StringBuffer strs = new StringBuffer(params.length);
					for (String string : params) {
						strs.append(string).append(",");
					}
					log.debug("spring config file:{}", strs);
					strs = null;
				}
			}

			// Container.init gets null when no files were listed. Any failure here is only logged,
			// and startup goes on to the resolver lookup.
			Container.init(params);
		} catch (Throwable e) {
			log.error("Conainer init error with param [" + springConfigFiles + "]", e);
		}

		Configuration config = StripesFilter.getConfiguration();
		// The current resolver is saved so it can be restored after config.init, which keeps the
		// CWS fallbacks in effect for this one initialization pass only.
		BootstrapPropertyResolver oldResolver = config.getBootstrapPropertyResolver();
		CWSBootstrapPropertyResolver resolver = Container.getBean("cwsBootstrapResolver",
				CWSBootstrapPropertyResolver.class);
		resolver.setFilterConfig(filterConfig);
		config.setBootstrapPropertyResolver(resolver);
		log.info("************** CWS Configuration Start **************");
		config.init();
		config.setDebugMode(isDebugMode);
		log.info("************** CWS Configuration Completed **************");
		config.setBootstrapPropertyResolver(oldResolver);

		interceptorList = null;

		String afterInterceptorList = filterConfig.getInitParameter(PARAM_INIT_AFTER_INTERCEPTORLIST);
		if (afterInterceptorList != null && afterInterceptorList.length() > 0) {
			interceptorList = afterInterceptorList.split(",");
			for (String interceptorClass : interceptorList) {
				try {
					interceptorClazz = ClassUtils.forName(interceptorClass, this.getClass().getClassLoader());
					((CWSIntercepter) interceptorClazz.newInstance()).intercept();
				} catch (Throwable e) {
					log.error("", e);
					throw new ServletException(e);
				}
			}
		}
	}

	public static boolean isDebugMode() {
		return isDebugMode;
	}

	public static void setDebugMode(boolean debugMode) {
		isDebugMode = debugMode;
	}
}
