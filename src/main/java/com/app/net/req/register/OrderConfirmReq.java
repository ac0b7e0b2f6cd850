/*
 * Request body that confirms a registration from a booking number id plus the patient's id, name,
 * card number and mobile; ApiRegistered.OrderConfirm sends it.
 */
package com.app.net.req.register;

import com.app.net.req.BaseReq;

public class OrderConfirmReq extends BaseReq{

    public String service = "nethos.book.order.register.doc";

    public Integer bookNumId;
    public String patId;
    public String patientName;
    public String patientCardNo;
    public String patientMobile;

}
