/*
 * Carries a JSON response with a result, a URL, a message, and flags for showing and for image
 * presence.
 */
package com.app.net.res.check;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class CheckDicomResult implements Serializable {

    public String result;
    public String mdUrl;
    public String msg;
    public boolean isShow;
    public boolean hasImage;
}
