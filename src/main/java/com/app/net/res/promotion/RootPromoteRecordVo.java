/*
 * One group of promotion records sharing a recordDate, with its count kept as a string.
 */
package com.app.net.res.promotion;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class RootPromoteRecordVo {

	public String recordDate;
	public String count;
	public List<PromoteRecordVo> promoteRecordVOList;

}
