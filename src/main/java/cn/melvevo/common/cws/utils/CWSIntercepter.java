/*
 * Declares a single no-argument, no-result intercept hook for implementers.
 */
package cn.melvevo.common.cws.utils;

public interface CWSIntercepter {

	public void intercept();

}
