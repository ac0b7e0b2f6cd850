/*
 * Result of an enter-room request with a message and a data block. The data block holds the room
 * URL, time stamp, expiry, UID, key and class ID.
 */
package com.app.net.res.video;

import com.app.net.res.BaseResult;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class VideoEnterRoomBean extends BaseResult{

    public String message;
    public DataBean data;

    public static class DataBean {

        public String classRoomUrl;
        public int timeStamp;
        /**
         * The underscore is kept so that the field name matches its JSON key.
         */
        public int expires_in;
        public String UID;
        public String safeKey;
        public String classId;
    }
}
