// Stand-in for the Umeng share SDK (com.umeng.socialize), not served by any registry: only the members this app calls.
package com.umeng.socialize.shareboard;

import com.umeng.socialize.bean.SHARE_MEDIA;

/** An entry of the share board. */
public class SnsPlatform {

    public SnsPlatform(SHARE_MEDIA platform) {
    }
}
