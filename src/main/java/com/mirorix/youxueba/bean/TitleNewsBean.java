package com.mirorix.youxueba.bean;

import java.io.Serializable;

public class TitleNewsBean implements Serializable {
	public String title;
	public String content;
	public int catid; // category id, 0 when the news has none
	public String catname;

	@Override
	public String toString() {
		return title + "\n\n" + content;
	}
}
