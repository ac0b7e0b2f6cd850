/*
 * Event carrying an integer compile type, a list of attachments and one media item.
 */
package com.app.ui.event;

import com.app.net.res.doc.SysAttachment;
import com.app.ui.bean.MediaData;

import java.util.List;

public class ArticleCompileEvent extends BaseEvent {
    public int compileType;
    public List<SysAttachment> attachments;
    public MediaData media;
}
