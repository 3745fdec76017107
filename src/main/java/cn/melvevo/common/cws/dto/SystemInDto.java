package cn.melvevo.common.cws.dto;

import java.io.Serializable;

/**
 * 入参Dto标识接口<br>
 * implements SystemInDto
 */
public interface SystemInDto extends Serializable {

}
