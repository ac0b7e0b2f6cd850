package com.app.net.res.report;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.List;

/**
 * 体检项目: one combined item of an exam and its results.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class TestItemBean implements Serializable {
    public String zUHEXMBM;// 组合项目编码
    public String zUHEXMMC;// 组合项目名称
    public String kESHIMC;// 科室名称
    public String jIEKOULB;// 接口类别, empty for an item with several results
    public List<BodyReortSubDetail> list;// 项目结果
}
