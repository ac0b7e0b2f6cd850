/*
 * Dictionary list lookup by name; the Jackson annotation makes deserialization skip JSON
 * properties this class lacks instead of failing.
 */
package com.app.net.req.bank;

import com.app.net.req.BaseReq;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * @Description :字典类
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class DictionaryReq extends BaseReq {
    public String service = "nethos.system.dictionary.list";
    public String dicName;
}
