/*
 * Event carrying a team type, an enabled flag, a team id and a ConsultInfo.
 */
package com.app.ui.event;

import com.app.net.res.consult.ConsultInfo;

public class TeamEvent extends BaseEvent {
    public int teamType;
    public boolean enabled;
    public String teamId;
    public ConsultInfo consultInfo;
}
