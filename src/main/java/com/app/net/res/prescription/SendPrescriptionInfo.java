/*
 * Serializable holder of a service type and id plus patient and doctor tokens.
 */
package com.app.net.res.prescription;

import java.io.Serializable;

public class SendPrescriptionInfo implements Serializable{
    public String serviceType;
    public String serviceId;
    public String patToken;
    public String docToken;
}
