/*
 * Wraps one VideoHushiEnterRoom under the videoHushiEnterRoom key.
 */
package com.app.net.res.video;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class VideoInfoVo {
    public  VideoHushiEnterRoom videoHushiEnterRoom;
}
