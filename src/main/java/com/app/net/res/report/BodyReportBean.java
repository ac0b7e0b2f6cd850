package com.app.net.res.report;

import java.io.Serializable;

/**
 * 体检结论: one heading and its text, split out of a BodyReportListRes summary or advice.
 */
public class BodyReportBean implements Serializable {
    public String title;
    public String content;
}
