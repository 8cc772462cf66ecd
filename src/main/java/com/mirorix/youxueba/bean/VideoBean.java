/*
 * A course video from the server. It is Serializable so it can travel in an intent, and toString
 * gives its name, type name and lesson count.
 */
package com.mirorix.youxueba.bean;

import java.io.Serializable;

public class VideoBean implements Serializable {
	public String name;
	public int num;
	public String ptypename;
	public String price;
	public String vaddr;
	public String cover;
	public int type; // 1 video, 2 live
	public Integer vtype;

	@Override
	public String toString() {
		return name + "\n\n" + ptypename + " · 本套课程共" + num + "堂课";
	}
}
