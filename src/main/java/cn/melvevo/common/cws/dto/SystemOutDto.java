/*
 * Serializable output DTO contract: an error-message list plus a no-argument error-adding hook.
 */
package cn.melvevo.common.cws.dto;

import java.io.Serializable;
import java.util.List;

/**
 * 出参Dto接口<br>
 * implements SystemOutDto
 */
public interface SystemOutDto extends Serializable {
	public List<String> getErrList();

	public void addErrMsg();
}
