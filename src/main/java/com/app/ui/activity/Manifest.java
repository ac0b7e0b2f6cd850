/*
 * Exposes one permission-name string as a constant in the nested permission class.
 */
package com.app.ui.activity;

public final class Manifest {
    public static final class permission {
        public static final String getuiServicePermission = "getui.permission.GetuiService.com.gj.doctor";
    }
}
