/*
 * Ties a consultation ID to a VideoRoom and a VideoAccount, each parsed from a nested JSON object.
 */
package com.app.net.res.video;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ConsultVideoVo implements Serializable {

    public String consultId;
    public VideoRoom room;
    public VideoAccount account;
}
