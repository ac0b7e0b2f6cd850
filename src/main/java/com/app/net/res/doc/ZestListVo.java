/*
 * Response result extending BaseResult that carries a list of ZestList records under the key
 * vZestList.
 */
package com.app.net.res.doc;

import com.app.net.res.BaseResult;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ZestListVo extends BaseResult {
    public List<ZestList> vZestList;
}
