/*
 * Plain public-field holder for one notice entry and its read state.
 */
package com.app.net.res.hos;

public class TestNotice {
    public String creatData;

    public String dept;

    public String content;

    public String readTimes;

    public boolean isRead;

}
