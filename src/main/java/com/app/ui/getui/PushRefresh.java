/*
 * Result of mapping a push: two ids, a screen class, and the events to dispatch.
 */
package com.app.ui.getui;

import com.app.ui.event.BaseEvent;

import java.util.ArrayList;
import java.util.List;

public class PushRefresh {
    public String refreshId;
    public String targetId;
    public Class<?> targetClass;
    public List<BaseEvent> events = new ArrayList<>();
}
