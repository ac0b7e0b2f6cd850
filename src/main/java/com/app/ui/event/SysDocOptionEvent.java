/*
 * Event carrying a code and a list of SysDoc doctors.
 */
package com.app.ui.event;

import com.app.net.res.account.SysDoc;

import java.util.List;

public class SysDocOptionEvent extends BaseEvent {
    public int code;
    public List<SysDoc> doctors;
}
