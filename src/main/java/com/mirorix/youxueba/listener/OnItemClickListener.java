/*
 * Callback for a tapped row: its position, the bound item and a tag number. Both adapters pass tag
 * 0.
 */
package com.mirorix.youxueba.listener;

public interface OnItemClickListener {
	void OnClock(int position, Object object, int tag);
}
