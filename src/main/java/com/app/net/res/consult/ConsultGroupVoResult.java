/*
 * Wraps one consultation response, holding the ConsultGroup, its attachments, its messages and its
 * video data, and can pull out just the image attachments.
 */
package com.app.net.res.consult;

import android.text.TextUtils;

import com.app.net.res.doc.SysAttachment;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 会诊对象
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ConsultGroupVoResult implements Serializable {

    public ConsultGroup consult;

    public List<SysAttachment> attaList;

    public List<ConsultMessageResult> messageList;

    public ConsultVideoResult video;


    /**
     * 从 attaList 中取出图片形式的 Attachment
     * @return
     */
    public List<SysAttachment> getImageSysAtta() {
        // Always returns a new list, empty when attaList is null or empty. Entries with an empty
        // fileType are skipped, and only an exact, case-sensitive "IMAGE" is kept.
        List<SysAttachment> allImage = new ArrayList<>();
        if (attaList == null || attaList.size() == 0) return allImage;
        for (SysAttachment attachment : attaList) {
            if (TextUtils.isEmpty(attachment.fileType)) continue;
            if (attachment.fileType.equals("IMAGE")) {
                allImage.add(attachment);
            }
        }

        return allImage;

    }

}
