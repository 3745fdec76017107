/*
 * Stripes interceptor that, at handler resolution, sends requests for action beans annotated with
 * Secure back to the root path unless the CWSBeanContext holds an ACL. The check reads the
 * annotation from the bean's class and treats any non-null ACL as authorized; unannotated beans
 * proceed unchanged. Any other context type raises an exception.
 */
package cn.melvevo.common.cws.security;

import cn.melvevo.common.cws.action.CWSBeanContext;

import javax.servlet.http.HttpServletRequest;

import net.sourceforge.stripes.action.ActionBean;
import net.sourceforge.stripes.action.ForwardResolution;
import net.sourceforge.stripes.action.Resolution;
import net.sourceforge.stripes.controller.ExecutionContext;
import net.sourceforge.stripes.controller.Interceptor;
import net.sourceforge.stripes.controller.Intercepts;
import net.sourceforge.stripes.controller.LifecycleStage;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Intercepts( { LifecycleStage.HandlerResolution })
public class CWSSecurityInterceptor implements Interceptor {

    private final Logger log = LoggerFactory.getLogger(getClass());

    @Override
    public Resolution intercept(ExecutionContext executionContext) throws Exception {

        // Only CWSBeanContext carries the ACL this check needs; other contexts fall through to the
        // exception below.
        if (executionContext.getActionBeanContext() instanceof CWSBeanContext) {

            CWSBeanContext context = (CWSBeanContext) executionContext.getActionBeanContext();

            Secure beanSecure = getSecureAnnotationFromClass(executionContext.getActionBean()
                    .getClass());

            // 获取了Secure，而且没有认证信息
            if (beanSecure != null && !hasAuthorized(context)) {
                log.debug("not Authorized {}.{}", executionContext.getClass(), executionContext
                        .getHandler());
                // Forwards rather than proceeding, so the handler is never reached and the browser
                // URL is unchanged.
                return new ForwardResolution("/");
            }

            return executionContext.proceed();
        }

        throw new Exception("some unknown beancontext");
    }

    public boolean hasAuthorized(CWSBeanContext context) {
        return (context.getAcl() != null);
    }

    protected String getRequestedPath(HttpServletRequest request) {
        String servletPath = request.getServletPath();

        String pathInfo = request.getPathInfo();

        // Null parts become empty, e.g. servlet path "/app" with no path info gives "/app".
        return (servletPath == null ? "" : servletPath)
                + (pathInfo == null ? "" : pathInfo);
    }

    protected Secure getSecureAnnotationFromClass(Class<? extends ActionBean> actionClass) {
        return (actionClass != null) ? actionClass.getAnnotation(Secure.class) : null;
    }

}
