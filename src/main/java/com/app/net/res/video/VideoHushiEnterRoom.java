/*
 * Room entry details read from JSON into camel-case fields, with a toString that prints every
 * field.
 */
package com.app.net.res.video;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class VideoHushiEnterRoom {

    public String classId;
    public String classRoomUrl;
    public int timeStamp;
    public int expiresIn;
    public String safeKey;
    public String uid;

    /**
     * Prints all six fields, with string values in single quotes, so a null string shows as
     * 'null'.
     */
    @Override
    public String toString() {
        return "VideoHushiEnterRoom{" +
                "classId='" + classId + '\'' +
                ", classRoomUrl='" + classRoomUrl + '\'' +
                ", expiresIn=" + expiresIn +
                ", safeKey='" + safeKey + '\'' +
                ", timeStamp=" + timeStamp +
                ", uid='" + uid + '\'' +
                '}';
    }
}
