/*
 * Wraps a single SysAdSetting under the sysAdSetting key. TeamInfoVo.getSysAdSettings unwraps a
 * list of these.
 */
package com.app.net.res.team;

import com.app.net.res.other.SysAdSetting;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ServiceAdSettingVo implements Serializable {

    public SysAdSetting sysAdSetting;

}
