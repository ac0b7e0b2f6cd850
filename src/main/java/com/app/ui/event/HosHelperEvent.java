/*
 * Event with a package-private code field, reachable only within this package.
 */
package com.app.ui.event;

public class HosHelperEvent extends BaseEvent {
    int code;
}
