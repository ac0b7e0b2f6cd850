/*
 * Holds the hospital, department, doctor, scheme, number and patient chosen for one booking;
 * patient getters read sysPat when set, else sysCommonPat.
 */
package com.app.net.res.order;

import com.app.net.res.account.SysPat;
import com.app.net.res.hospital.BookHosVo;
import com.app.net.res.pat.SysCommonPat;

import java.io.Serializable;

public class OrderData implements Serializable {
    public BookHosVo hospital;
    public BookDept dept;
    public BookDocVo bookDocVo;
    public BookScheme bookScheme;
    public BookNum bookNum;
    public SysPat sysPat;
    public SysCommonPat sysCommonPat;//常用就诊人，sysPat为空时使用
    /**
     * Like the name, idcard and mobile getters, this needs sysPat or sysCommonPat non-null, as the
     * fallback reads sysCommonPat unchecked.
     */
    public String getPatId(){
        if (sysPat != null)return sysPat.patId;
        else
            return sysCommonPat.patId;
    }

    /**
     * Returns null when sysCommonPat is unset, even if sysPat is set.
     */
    public String getCompatId(){
        if (sysCommonPat != null){
            return sysCommonPat.compatId;
        }
        return null;
    }

    public String getPatName(){
        if (sysPat != null)return sysPat.patName;
        else
            return sysCommonPat.compatName;
    }

    public String getPatIdcard(){
        if (sysPat != null)return sysPat.getPatIdcard();
        else
            return sysCommonPat.compatIdcard;
    }

    public String getPatMobile(){
        if (sysPat != null)return sysPat.patMobile;
        else
            return sysCommonPat.compatMobile;
    }
}
