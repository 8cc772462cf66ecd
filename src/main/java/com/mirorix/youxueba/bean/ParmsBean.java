/*
 * One request field: a key and any value, which RequestUtils turns into text.
 */
package com.mirorix.youxueba.bean;

public class ParmsBean {
	public String key;
	public Object value;

	public ParmsBean(String key, Object value) {
		this.key = key;
		this.value = value;
	}
}
