/*
 * Plain public-field holder for one helper message entry, with no Jackson annotations.
 */
package com.app.net.res.hos;

public class TestHelperMsg {
    public int msgType;

    public String headImager;

    public String name;

    public String content;
}
