/*
 * A doctor's bank details: account number, bank name and deposit number, parsed from JSON by
 * Jackson.
 */
package com.app.net.res.bank;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class SysDocExpand implements Serializable {

    public String bankAccount;
    public String bankName;
    public String bankDeposit;
}
