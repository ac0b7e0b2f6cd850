/*
 * Push setting record extended with the ServeBaseInfo object from the same JSON.
 */
package com.app.net.res.push;

import com.app.net.res.team.ServeBaseInfo;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ServePushSettingsVo  extends ServePushSettings{
    public ServeBaseInfo serveBaseInfo;
}
