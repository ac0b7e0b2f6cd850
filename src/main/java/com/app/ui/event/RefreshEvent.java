package com.app.ui.event;

/**
 * Asks the screens that show patient data to reload it.
 */
public class RefreshEvent extends BaseEvent {
}
