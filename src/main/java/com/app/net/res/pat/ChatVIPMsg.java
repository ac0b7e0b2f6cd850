/*
 * Response that extends BaseResult, with one FollowMessageVo summary in obj and a list of
 * FollowMessage entries.
 */
package com.app.net.res.pat;

import com.app.net.res.BaseResult;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ChatVIPMsg extends BaseResult {

    public FollowMessageVo obj;
    public List<FollowMessage> list;
}
