/*
 * Response adding an int obj and a list of date-grouped promotion records to BaseResult.
 */
package com.app.net.res.promotion;

import com.app.net.res.BaseResult;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class PromotionRes extends BaseResult {

	public int obj;
	public List<RootPromoteRecordVo> list;

}
