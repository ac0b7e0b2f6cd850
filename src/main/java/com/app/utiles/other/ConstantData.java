/*
 * String tags naming the four content kinds: text, image, audio and video.
 */
package com.app.utiles.other;

public class ConstantData {
  public static final String TYPE_TEXT = "TEXT";
  public static final String TYPE_IMAGE = "IMAGE";
  public static final String TYPE_AUDIO = "AUDIO";
  public static final String TYPE_VIDEO = "VIDEO";
}
