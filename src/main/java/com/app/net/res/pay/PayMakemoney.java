/*
 * Serializable record of one payout entry read from JSON, with unknown keys skipped; the status
 * code is stored raw and turned into a display label only when read.
 */
package com.app.net.res.pay;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.Date;

@JsonIgnoreProperties(ignoreUnknown = true)
public class PayMakemoney implements Serializable {

	private String makeStatus;
	public String makeId;
	public String outNo;
	public String docId;
	public Date makeTime;
	public Date outTime;

	public Integer makeFee;
	public Integer orderFee;
	public Integer platFee;
	public String originalOrderNo;
	public String paySubject;

	/**
	 * The null check comes first because a switch on a null String throws; null and any unlisted
	 * code both give the unknown-status label.
	 */
	public String getMakeStatus() {
		if (makeStatus == null) {
			return "未知状态";
		}
		switch (makeStatus) {
		case "WAIT_CASHOUT":
			return "可提现";
		case "WAIT_AUDIT":
			return "待审核";
		case "SUCCESS":
			return "已提现";
		case "CANCEL":
			return "取消提现";
		default:
			return "未知状态";
		}
	}

	public void setMakeStatus(String makeStatus) {
		this.makeStatus = makeStatus;
	}
}
