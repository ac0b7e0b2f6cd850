/*
 * Serializable holder of an id, a title, a name and a list of SysDoc entries.
 */
package com.app.ui.bean;

import com.app.net.res.account.SysDoc;

import java.io.Serializable;
import java.util.List;

public class OptionMemeberBean implements Serializable {

   public String id;
   public String title;
   public String name;
   public List<SysDoc> docList;
}
