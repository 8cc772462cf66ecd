/*
 * Holds the banner entry: an image and an action value, in a nested class.
 */
package com.mirorix.youxueba.bean;

public class HomeBean {

	public static class Banner {
		public String img;
		public String inaction;
	}
}
