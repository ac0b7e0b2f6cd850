/*
 * Serializable JSON-mapped holder of doctor, patient and compatId values plus a code and title;
 * unknown keys ignored.
 */
package com.app.net.res.prescription;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class PrescriptionContent implements Serializable {
    
    public String docId;
    public String patId;
    public String compatId;
    public String code;
    public String title;
    
}
