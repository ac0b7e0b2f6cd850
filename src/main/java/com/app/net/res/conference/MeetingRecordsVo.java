/*
 * Extends a meeting with its attendees and two attachment lists, one for the meeting and one for
 * its summary, and derives display data from them. The derived data covers which attachments are
 * images, whether any non-image files exist, joined file names and attachment ids. An attachment
 * counts as an image only when fileType equals IMAGE exactly. The file checks and name builders
 * write back into the shared attachment objects, replacing an empty fileType with other, and
 * getMemeberNodetele sets noDelete on every attendee. isCreator depends on setDoc having been
 * called first.
 */
package com.app.net.res.conference;

import android.text.TextUtils;

import com.app.net.res.account.SysDoc;
import com.app.net.res.doc.SysAttachment;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class MeetingRecordsVo extends MeetingRecords implements Serializable {

    public List<MeetingAttendeeRecords> attendeeRecordsList;
    public List<SysAttachment> meetingAttaList;
    public List<SysAttachment> meetingSummaryAttaList;
    public boolean joinStatus;
    public boolean hasPassword;
    //会议状态
    public String meetingStatusDescription;

    public String getMeetingStatusDescription() {
        // A null or empty description shows 暂未确定; otherwise the server text is returned as is.
        if (TextUtils.isEmpty(meetingStatusDescription)) {
            return "暂未确定";
        }
        return meetingStatusDescription;
    }

    public boolean getHasPassword() {
        return hasPassword;
    }


    /**
     * Current doctor, used only by isCreator and set through setDoc.
     */
    private SysDoc bean;

    public void setDoc(SysDoc bean) {
        this.bean = bean;
    }

    /**
     * setDoc must run before this whenever meetingOwnerId is non-empty, because bean is then
     * dereferenced. An empty owner id returns false without touching bean.
     */
    public boolean isCreator() {
        if (TextUtils.isEmpty(meetingOwnerId)) {
            return false;
        }
        return bean.docId.equals(meetingOwnerId);
    }

    //会议图片
    public List<SysAttachment> getMeetingImages() {
        // Returns a new list on each call, so callers may change it without affecting
        // meetingAttaList; the attachment objects themselves are shared.
        if (meetingAttaList == null || meetingAttaList.size() == 0) {
            return new ArrayList<>();
        }
        List<SysAttachment> list = new ArrayList<>();
        for (SysAttachment attaList : meetingAttaList) {
            if (!TextUtils.isEmpty(attaList.fileType)&&attaList.fileType.equals("IMAGE")){
                list.add(attaList);
            }
        }

        return list;
    }
    //总结图片
    public List<SysAttachment> getMeetingReportImage(){
        List<SysAttachment> list = new ArrayList<>();
        // On null, the list built above is discarded and a fresh empty one is returned, so callers
        // always get a non-null list.
        if (meetingSummaryAttaList == null){
            return new ArrayList<>();
        }
        for (SysAttachment s : meetingSummaryAttaList) {
            if (!TextUtils.isEmpty(s.fileType)&&s.fileType.equals("IMAGE")){
                list.add(s);
            }
        }
        return list;
    }

    /**
     * 判断会议或总结中是否有非图片文件
     */
    public boolean isUpdataOther(){
        // Returns true at the first non-image attachment, checking the meeting list first and then
        // the summary list. Because of the early return, attachments after that point keep an
        // empty fileType instead of receiving other.
        if (meetingAttaList != null && meetingAttaList.size() != 0){
            for (SysAttachment s : meetingAttaList) {
                if(TextUtils.isEmpty(s.fileType)){
                    s.fileType = "other";
                }
                if(!s.fileType.equals("IMAGE")){
                    return true;
                }
            }
        }

        if (meetingSummaryAttaList != null && meetingSummaryAttaList.size() != 0){
            for (SysAttachment s : meetingSummaryAttaList) {
                if(TextUtils.isEmpty(s.fileType)){
                    s.fileType = "other";
                }
                if(!s.fileType.equals("IMAGE")){
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Same check as isUpdataOther, limited to the meeting list; isUpReportFile covers the summary
     * list.
     */
    public boolean isUpMeetingFile(){
        if (meetingAttaList != null && meetingAttaList.size() != 0){
            for (SysAttachment s : meetingAttaList) {
                if(TextUtils.isEmpty(s.fileType)){
                    s.fileType = "other";
                }
                if(!s.fileType.equals("IMAGE")){
                    return true;
                }
            }
        }

        return false;
    }
    public boolean isUpReportFile() {

        if (meetingSummaryAttaList != null && meetingSummaryAttaList.size() != 0) {
            for (SysAttachment s : meetingSummaryAttaList) {
                if(TextUtils.isEmpty(s.fileType)){
                    s.fileType = "other";
                }
                if(!s.fileType.equals("IMAGE")){
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 获取文件列表名字
     */
    public String getAttaFileName() {
        String meetingFileName = "";
        if (meetingAttaList != null && meetingAttaList.size() != 0) {
            for (SysAttachment s : meetingAttaList) {
                if(TextUtils.isEmpty(s.fileType)){
                    s.fileType = "other";
                }
                // Skips images and attachments without a name, and puts a newline after each name
                // it keeps. Example: meeting file a.pdf and summary file b.doc give a.pdf, a
                // newline, then b.doc once the trailing newline is removed.
                if(TextUtils.isEmpty(s.attaFileName) || s.fileType.equals("IMAGE")){

                }else {
                    meetingFileName = meetingFileName + s.attaFileName + "\n";
                }
            }
        }
        if (meetingSummaryAttaList != null && meetingSummaryAttaList.size() != 0){
            for (SysAttachment s : meetingSummaryAttaList) {
                if(TextUtils.isEmpty(s.fileType)){
                    s.fileType = "other";
                }
                if(TextUtils.isEmpty(s.attaFileName) || s.fileType.equals("IMAGE")){
                    
                }else {
                    meetingFileName = meetingFileName + s.attaFileName + "\n";
                }
            }
        }

        // When neither list has a named non-image file, the fixed name 会议文件.jar is returned
        // instead of an empty string.
        if (TextUtils.isEmpty(meetingFileName)){
            return "会议文件.jar";
        }else {
            return  meetingFileName.substring(0, meetingFileName.length() - 1);
        }
    }

    /**
     * 获取会议文件的名字
     */
    public String getMeetingFileName() {
        // Same joining rule as getAttaFileName but over meetingAttaList only; getRepostFileName
        // applies it to the summary list.
        String meetingFileName = "";
        if (meetingAttaList != null && meetingAttaList.size() != 0) {
            for (SysAttachment s : meetingAttaList) {
                if(TextUtils.isEmpty(s.fileType)){
                    s.fileType = "other";
                }
                if (TextUtils.isEmpty(s.attaFileName) || s.fileType.equals("IMAGE")) {

                } else {
                    meetingFileName = meetingFileName + s.attaFileName + "\n";
                }
            }
        }

        if (TextUtils.isEmpty(meetingFileName)) {
            return "会议文件.jar";
        } else {
            return meetingFileName.substring(0, meetingFileName.length() - 1);
        }

    }

    /**
     * 获取总结文件的名字
     */
    public String getRepostFileName() {
        String repostFileName = "";
        if (meetingSummaryAttaList != null && meetingSummaryAttaList.size() != 0){
            for (SysAttachment s : meetingSummaryAttaList) {
                if(TextUtils.isEmpty(s.fileType)){
                    s.fileType = "other";
                }
                if(TextUtils.isEmpty(s.attaFileName) || s.fileType.equals("IMAGE")){

                }else {
                    repostFileName = repostFileName + s.attaFileName + "\n";
                }
            }
        }

        if (TextUtils.isEmpty(repostFileName)){
            return "会议文件.jar";
        }else {
            return  repostFileName.substring(0, repostFileName.length() - 1);
        }
    }

    /**
     * 获取不可删除的图片数量
     */
    public int getnoDeleteIndex() {
        // The count equals the number of IMAGE attachments in meetingAttaList; the empty guard
        // gives the same 0 that getImageSysAtta would.
        if (meetingAttaList==null||meetingAttaList.size() == 0) {
            return 0;
        }
        return getImageSysAtta().size();
    }

    public List<SysAttachment> getImageSysAtta() {
        List<SysAttachment> list = new ArrayList<>();
        if(meetingAttaList==null||meetingAttaList.size() == 0) {
            return list;
        }

        for (SysAttachment ss : meetingAttaList) {
            // fileType is compared without the "other" substitution used above; a null
            // fileType counts as a non-image.
            if("IMAGE".equals(ss.fileType)){
                list.add(ss);
            }
        }
        return list;
    }

    /**
     * 获取非图片附件的id
     */
    public List<String> addSysAtta(){
        List<String> list = new ArrayList<>();

        if(meetingAttaList==null||meetingAttaList.size() == 0) {
            return list;
        }

        for (SysAttachment ss : meetingAttaList) {
            // A null fileType counts as a non-image. The attaId of every non-image attachment is
            // collected.
            if(!"IMAGE".equals(ss.fileType)){
                 list.add(ss.attaId);
            }
        }

        return list;
    }

    public List<MeetingAttendeeRecords> getMemeberNodetele(boolean noDelete){

        // attendeeRecordsList must be non-null. Every attendee is changed in place, and the same
        // list instance is returned rather than a copy.
        Iterator<MeetingAttendeeRecords> iterator = attendeeRecordsList.iterator();
        while(iterator.hasNext()){  //检查容器内是否有下一个元素
            MeetingAttendeeRecords attendee = iterator.next();  //返回下一个元素(有步长)
            attendee.noDelete = noDelete;
        }
        return  attendeeRecordsList;
    }


}
