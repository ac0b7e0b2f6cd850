package com.app.net.req.doc;

import com.app.net.req.BaseReq;

public class EditDocInfoReq extends BaseReq {
    /**
     * docId picks the doctor. The four text fields after it are marked required (Y) in their
     * notes.
     */
    public String docId;
    public String docName;//	string	Y	医生姓名
    public String docTitle;//	string	Y	所属职称
    public String docSkill;//	string	Y	擅长
    public String docResume;//	string	Y	简介
    public String docAvatar;//string头像(空的话传空字符串)
    public String service = "nethos.doc.info.modify";
}
