/*
 * JavaScript resolution that leaves out loggers, Stripes contexts, Spring application contexts and
 * CommonACL values, on top of the objects the caller excludes.
 */
package cn.melvevo.common.cws.action;

import cn.melvevo.common.cws.security.CommonACL;

import net.sourceforge.stripes.action.ActionBeanContext;
import net.sourceforge.stripes.ajax.JavaScriptResolution;

import org.slf4j.Logger;
import org.springframework.context.ApplicationContext;

public class CWSJavaScriptResolution extends JavaScriptResolution {

	public CWSJavaScriptResolution(Object rootObject, Object... objectsToExclude) {
		super(rootObject, objectsToExclude);
		addClassExclusion(Logger.class, ActionBeanContext.class, ApplicationContext.class, CommonACL.class);
	}

}
