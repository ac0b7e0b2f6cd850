/*
 * Event carrying a code and a list of DocPatGroup entries.
 */
package com.app.ui.event;

import com.app.net.res.pat.DocPatGroup;

import java.util.List;

public class PatGroupEvent extends BaseEvent {
    public int code;
    public List<DocPatGroup> groups;
}
