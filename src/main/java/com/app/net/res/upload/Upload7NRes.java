/*
 * Carries the token and URL from an upload response. Unlike its neighbours, it has no
 * ignoreUnknown annotation.
 */
package com.app.net.res.upload;

import java.io.Serializable;

public class Upload7NRes implements Serializable {
    public String token;
    public String url;
}
