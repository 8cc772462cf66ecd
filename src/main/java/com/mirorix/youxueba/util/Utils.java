package com.mirorix.youxueba.util;

import android.app.Activity;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class Utils {

	public static int getStatusBarHeight(Activity activity) {
		int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
		return id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
	}

	// the home menu, in FragHome.doOnClick's order
	public static List<String> getHomeList() {
		return Arrays.asList("AI助理", "视频课程", "学历查询", "优学头条");
	}

	public static String getVideoType(int type) {
		return type == 1 ? "视频" : type == 2 ? "直播" : "全部";
	}

	// a frame of the video at that URL, or null when none can be read
	public static Bitmap getVideoThumbnail(String url) {
		try (MediaMetadataRetriever retriever = new MediaMetadataRetriever()) {
			retriever.setDataSource(url, new HashMap<>());
			return retriever.getFrameAtTime();
		} catch (Exception e) {
			return null;
		}
	}
}
