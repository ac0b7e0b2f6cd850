package com.app.net.res.report;

import com.app.net.res.BaseResult;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

/**
 * 个人体检报告详情: the reply is this object itself (not a ResultObject), with the 检验 (tests) and
 * 检查 (examinations) of one exam.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class BodyReportDetail extends BaseResult {
    public List<TestItemBean> examinationDetailsTest;
    public List<TestItemBean> examinationDetailsExamination;
}
