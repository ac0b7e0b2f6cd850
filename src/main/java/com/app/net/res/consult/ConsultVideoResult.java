package com.app.net.res.consult;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

/**
 * 视频咨询信息 of a consult reply; nothing in the app reads its fields.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ConsultVideoResult implements Serializable {
}
