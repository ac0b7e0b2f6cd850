package com.app.net.res.pat;

import com.app.net.res.doc.SysAttachment;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * @description: 就诊记录返回结果
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class SysMedicalHistroyResult implements Serializable {

    /**
     * 病历编号
     */
    public String medId;

    /**
     * 患者编号
     */
    public String patId;

    /**
     * 就诊时间
     */
    public Date medicalTime;

    /**
     * 就诊内容，图片用逗号隔开
     */
    public String medContent;

    /**
     * 添加人格式，PAT=患者,DOC=医生
     */
    public String addUserType;

    /**
     * 添加人编号
     */
    public String addUserId;

    /**
     * 修改人格式，PAT=患者,DOC=医生
     */
    public String modUserType;

    /**
     * 修改人编号
     */
    public String modUserId;

    /**
     * 创建时间
     */
    public Date createTime;

    /**
     * 修改时间
     */
    public Date modifyTime;

    /**
     * 是否可用
     */
    public Boolean enable;

    /**
     * 创建人名称
     */
    public String createName;

    /**
     * 是否包含附件
     */
    public Boolean hasAtta;


    /**
     * 附件
     */
    public List<SysAttachment> sysAttachmentList;

}
