/*
 * Holds a list of PracticingHos entries and derives membership checks and parallel pager and title
 * lists from it. Both list builders add exactly one element per entry in list order, so index i of
 * each matches hos.get(i). A null hos gives false from the checks and an empty list from the
 * builders.
 */
package com.app.net.res.office;

import com.app.ui.activity.base.BaseActivity;
import com.app.ui.pager.BaseViewPager;
import com.app.ui.pager.pat.ChangXingPager;
import com.app.ui.pager.pat.UnKnowPager;
import com.app.ui.pager.pat.ZheErNewPager;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class PracticingHosVo implements Serializable {

    public List<PracticingHos> hos;// 执业医院列表

    public PracticingHosVo() {
    }

    public PracticingHosVo(List<PracticingHos> hos){
        this.hos = hos;
    }

    /**
     * Linear scan; equals is called on the literal, so an entry with a null bookHosId counts as a
     * miss.
     */
    public boolean hasZheEr(){
        if (hos == null)return false;
        for (int i = 0; i < hos.size(); i++) {
            if ("095101".equals(hos.get(i).bookHosId)){
                return true;
            }
        }
        return false;
    }

    /**
     * Same scan as hasZheEr, for the code mapped to ChangXingPager.
     */
    public boolean hasChangXing(){
        if (hos == null)return false;
        for (int i = 0; i < hos.size(); i++) {
            if ("095105".equals(hos.get(i).bookHosId)){
                return true;
            }
        }
        return false;
    }

    /**
     * Unlike PracticingHos.getHosPager, the first code maps to ZheErNewPager here; null or unknown
     * ids become UnKnowPager.
     */
    public ArrayList<BaseViewPager> getHosPagers(BaseActivity activity){
        ArrayList<BaseViewPager> list = new ArrayList<>();
        if (hos == null)return list;
        for (int i = 0; i < hos.size(); i++) {
            if ("095101".equals(hos.get(i).bookHosId)){
                list.add(new ZheErNewPager(activity));
            }else if ("095105".equals(hos.get(i).bookHosId)){
                list.add(new ChangXingPager(activity));
            }else {
                list.add(new UnKnowPager(activity));
            }
        }
        return list;
    }

    /**
     * Null hosName values are added as they are, which keeps indices aligned with the pagers.
     */
    public ArrayList<String> getHosTitle(){
        ArrayList<String> list = new ArrayList<>();
        if (hos == null)return list;
        for (int i = 0; i < hos.size(); i++) {
            list.add(hos.get(i).hosName);
        }
        return list;
    }
}
