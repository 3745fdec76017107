/*
 * Stripes bootstrap property resolver that supplies fallback values for locales, context class,
 * field-name bundle, error-message bundle and interceptor classes. The fallback strings are filled
 * through the setters; CWSFilter fetches this object as the Spring bean cwsBootstrapResolver.
 * Other keys go straight to the parent.
 */
package cn.melvevo.common.cws.config;

import javax.servlet.FilterConfig;

import net.sourceforge.stripes.config.BootstrapPropertyResolver;

public class CWSBootstrapPropertyResolver extends BootstrapPropertyResolver {
	private String cwsLocalList;
	private String cwsContextClass;
	private String cwsFieldNameBundle;
	private String cwsErrorMsgBundle;
	private String cwsInterceptorList;

	public CWSBootstrapPropertyResolver(FilterConfig filterConfig) {
		// The filter config is not passed to the parent here; CWSFilter calls setFilterConfig
		// after it gets this bean.
		super(null);
	}

	@Override
	public String getProperty(String key) {
		// For each known key the parent is asked first. If Interceptor.Classes has a value in the
		// parent, cwsInterceptorList is ignored; if not, the field is returned, even when the
		// field itself is null.
		if (key.equals("LocalePicker.Locales")) {
			if (super.getProperty(key) == null) {
				return cwsLocalList;
			}
		} else if (key.equals("ActionBeanContext.Class")) {
			if (super.getProperty(key) == null) {
				return cwsContextClass;
			}
		} else if (key.equals("LocalizationBundleFactory.FieldNameBundle")) {
			if (super.getProperty(key) == null) {
				return cwsFieldNameBundle;
			}
		} else if (key.equals("LocalizationBundleFactory.ErrorMessageBundle")) {
			if (super.getProperty(key) == null) {
				return cwsErrorMsgBundle;
			}
		} else if (key.equals("Interceptor.Classes")) {
			if (super.getProperty(key) == null) {
				return cwsInterceptorList;
			}
		}
		return super.getProperty(key);
	}

	public String getCwsLocalList() {
		return cwsLocalList;
	}

	public void setCwsLocalList(String cwsLocalList) {
		this.cwsLocalList = cwsLocalList;
	}

	public String getCwsContextClass() {
		return cwsContextClass;
	}

	public void setCwsContextClass(String cwsContextClass) {
		this.cwsContextClass = cwsContextClass;
	}

	public String getCwsFieldNameBundle() {
		return cwsFieldNameBundle;
	}

	public void setCwsFieldNameBundle(String cwsFieldNameBundle) {
		this.cwsFieldNameBundle = cwsFieldNameBundle;
	}

	public String getCwsErrorMsgBundle() {
		return cwsErrorMsgBundle;
	}

	public void setCwsErrorMsgBundle(String cwsErrorMsgBundle) {
		this.cwsErrorMsgBundle = cwsErrorMsgBundle;
	}

	public String getCwsInterceptorList() {
		return cwsInterceptorList;
	}

	public void setCwsInterceptorList(String cwsInterceptorList) {
		this.cwsInterceptorList = cwsInterceptorList;
	}

}
