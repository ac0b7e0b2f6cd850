/*
 * Income result: a balance summary plus a list of earning records, on top of BaseResult's fields.
 */
package com.app.net.res.cash;

import com.app.net.res.BaseResult;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class IncomeRes extends BaseResult {

    public PayBalanceVo payBalanceVo;


    public List<PayMakemoneyVo> list;
}
