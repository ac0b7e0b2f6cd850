/*
 * Result of a create-room request, built on BaseResult, with a message and a data block. The data
 * block holds a class ID, teacher room URLs for mobile and PC, a student room URL, and a nested
 * pair of student room hosts.
 */
package com.app.net.res.video;

import com.app.net.res.BaseResult;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class VideoCreatRoomBean extends BaseResult{

    public String message;
    public DataBean data;

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class DataBean {

        public String classId;

        public String teacherRoomUrl;

        public String teacherPcRoomUrl;

        public StudentsBean students;

        public String studentRoomUrl;

        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class StudentsBean {

            public String webRoomHost;

            public String pcRoomHost;
        }
    }
}
