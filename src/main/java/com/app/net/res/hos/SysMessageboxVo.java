/*
 * Jackson-mapped message summary pairing the unread total with the latest message; unknown JSON
 * fields are skipped instead of failing the parse.
 */
package com.app.net.res.hos;

import com.app.net.res.other.SysMessagebox;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

/**
 *
 * @ClassName SysMessageboxVo
 * @Description 医生消息实体
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class SysMessageboxVo implements Serializable {
	public int sysNoreadCount;//未读消息总数
	public SysMessagebox messagebox;//最新一条消息

}
