package com.app.db.notify;

/**
 * One stored notification: the push key (consultId, followId or code) and the notification id
 * posted for it, so later pushes with the same key replace that notification.
 */
public class NotifyBean {
    public String message;
    public int notifyCode;
}
