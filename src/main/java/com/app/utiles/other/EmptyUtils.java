/*
 * True for a null list or one with no elements.
 */
package com.app.utiles.other;

import java.util.List;

public class EmptyUtils {


  public static boolean isEmpty(List list) {
    if (list == null || list.size() == 0) {
      return true;
    }

    return false;
  }

}
