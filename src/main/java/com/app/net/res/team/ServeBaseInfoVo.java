/*
 * Adds start and end text for the service period and two name fields to a service. It derives a
 * three-way state from which period fields are present.
 */
package com.app.net.res.team;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ServeBaseInfoVo extends ServeBaseInfo {
    public String serveBaseInfoStartTime;

    public String serveBaseInfoEndTime;

    public String patName;

    public String compatName;

    /**
     * return 1 时间待确认
     * return 2 正在服务中
     * return 3 过期服务
     */
    public int getTimeState() {
        // The state depends only on nulls. No start gives 1, start and end both set give 2, and a
        // start with no end gives 3. The date text itself is never parsed.
        int state = 1;
        if (serveBaseInfoStartTime == null) {
            state = 1;
        } else if (serveBaseInfoStartTime != null && serveBaseInfoEndTime != null) {
            state = 2;
        } else {
            state = 3;
        }
        return state;
    }
}
