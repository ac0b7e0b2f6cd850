/*
 * Bundles what is known about one followed patient: the patient record, the follow record, health
 * data, visit history, the latest message, the unread count, common patients and the doctor's
 * custom groups. Helper getters build display values from these parts: a joined group text, the
 * name to show (a custom name before the real name), a pinyin index letter for sorting, and the
 * list of group ids. Both equality and hashing go through followDocpat.followId, so two entries
 * with the same follow id count as one in sets and maps.
 */
package com.app.net.res.pat;

import android.text.TextUtils;

import com.app.net.res.account.SysDoc;
import com.app.net.res.account.SysPat;
import com.app.utiles.other.PingYinUtil;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * @description: 病人关注医生接口返回结果
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class FollowDocpatVoResult implements Serializable {

    /**
     * 病人信息
     */
    public SysPat sysPat;
    /**
     * 关注病人
     */
    public FollowDocpatResult followDocpat;

    /**
     * 健康档案
     */
    public SysPatHealthRecordResult sysPatHealthRecord;

    /**
     * 就诊记录
     */
    public List<SysMedicalHistroyResult> sysMedicalHistroyList;

    /**
     * 最新一次消息
     */
    public FollowMessage lateMessage;

    /**
     * 总消息条数
     */
    public int unreadCount;

    /**
     * 患者常用就诊人
     */
    public List<SysCommonPat> sysCommonPatVoList;

    /**
     * 患者是否存在医生某个团队
     */
    public boolean groupMember;

    /**
     * 医生信息
     */
    public SysDoc sysDoc;

    /**
     * 医生自定义分组
     */
    public List<DocPatGroup> docPatGroupList;

    /**
     * 是否选中
     */
    public boolean isSelect;

    /*
     * 分组的内容
     */
    public String getPatGroupsString() {
        String groups = "";
        StringBuilder patGroups = new StringBuilder();
        // A null group list returns an empty string, and an empty list also ends as an empty
        // string because the loop adds nothing.
        if (null == docPatGroupList) {
            return groups;
        }
        for (int i = 0; i < docPatGroupList.size(); i++) {
            DocPatGroup docPatGroup = docPatGroupList.get(i);
            // The separator is added after every name except the last, so groups A, B and C give
            // A、B、C.
            if (i < docPatGroupList.size() - 1) {
                patGroups.append(docPatGroup.groupName + "、");
            } else {
                patGroups.append(docPatGroup.groupName);
            }

        }
        return patGroups.toString();
    }

    /**
     * 获取姓名
     */
    public String getPatName() {
        String name = "";
        // followDocpat may be null here. Only in that case, or when its display name is empty,
        // does the name come from sysPat.
        if (null != followDocpat && !TextUtils.isEmpty(followDocpat.patDisplayname)) {
            name = followDocpat.patDisplayname;
        } else {
            name = sysPat.patName;
        }
        return name;
    }

    /**
     * 获取拼音
     */
    public String getPatGroupName() {
        String name;
        // Makes the same name choice as getPatName, except that followDocpat is read without a
        // null check. It converts the chosen name to a pinyin array, joins the array and reduces
        // the result to an index letter through PingYinUtil.
        if (!TextUtils.isEmpty(followDocpat.patDisplayname)) {
            name = PingYinUtil.joinStrings(PingYinUtil.stringToPinyinArray(followDocpat.patDisplayname, true));
            name = PingYinUtil.getIndexLetter(name);
            return name;
        }
        name = PingYinUtil.joinStrings(PingYinUtil.stringToPinyinArray(sysPat.patName, true));
        name = PingYinUtil.getIndexLetter(name);
        return name;
    }

    public List<String> getGroupIdList() {
        List<String> result = new ArrayList<>();
        // A null group list is replaced in the field with an empty list, so later reads of
        // docPatGroupList see an empty list instead of null.
        if (null == docPatGroupList) {
            docPatGroupList = new ArrayList<>();
        }
        for (int i = 0; i < docPatGroupList.size(); i++) {
            // The ids keep the order of docPatGroupList, one per entry.
            result.add(docPatGroupList.get(i).id);
        }
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        FollowDocpatVoResult patVoResult = (FollowDocpatVoResult) obj;
        return patVoResult.followDocpat.followId.equals(followDocpat.followId);
    }

    @Override
    public int hashCode() {
        // A missing follow record or follow id hashes to 0, so such entries can still be placed in
        // hash collections.
        if (null == followDocpat || null == followDocpat.followId) {
            return 0;
        }
        return followDocpat.followId.hashCode();
    }

    /**
     * 获取患者常用人，为了方便UI界面
     *
     * @return
     */
    public List<SysCommonPat> getCommonPatList() {
        // When the field is null, a new empty list is returned but not stored, so each such call
        // gets a separate list. Otherwise the field's own list is returned, and changes to it
        // affect this object.
        if (null == sysCommonPatVoList) {
            return new ArrayList<>();
        }
        return sysCommonPatVoList;

    }
}
