package com.app.utiles.other;

public class VersionUtile {

    /**
     * @return the installed app's version name, e.g. "2.3.1", or "" when it cannot be read
     */
    public static String getVersion() {
        return APKInfo.getInstance().getVersionName();
    }
}
