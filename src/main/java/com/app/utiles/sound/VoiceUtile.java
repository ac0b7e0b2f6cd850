/*
 * Keeps a static download address and a static queue of sound types; prepareDownload returns early
 * when a type's cache file already exists or the type is already queued.
 */
package com.app.utiles.sound;

import com.app.utiles.other.FileUtile;

import java.io.File;
import java.util.ArrayList;

public class VoiceUtile {
	public static String downloadUrl = "http://203.0.113.25/cdn.example/file/sample.mp3";

	public static ArrayList<String> downloadQueue = new ArrayList<>();

	//准备下载 已缓存或已在队列中则跳过
	public static void prepareDownload(String type) {
		String dirpath = FileUtile.getSoundCachePath(type);
		if (new File(dirpath).exists()) return;// 已经存在了 不需要继续缓存了  
		if (downloadQueue.contains(type)) return;//重复加入了
	}
}
