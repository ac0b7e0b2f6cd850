/*
 * Serializable pair of an image URL and a title, both public fields.
 */
package com.app.ui.bean;

import java.io.Serializable;

public class GuideImg implements Serializable {
    public String imageUrl;
    public String title;
}
