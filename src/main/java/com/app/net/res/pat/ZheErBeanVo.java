/*
 * Response that extends BaseResult, with its pat field holding the list of ZheErBean records.
 */
package com.app.net.res.pat;

import com.app.net.res.BaseResult;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ZheErBeanVo extends BaseResult {

    public List<ZheErBean> pat;
}
