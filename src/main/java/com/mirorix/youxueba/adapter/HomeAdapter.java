/*
 * Binds each menu name to a row title. A tap on the row reports the row's position, the name and
 * tag 0 to the listener.
 */
package com.mirorix.youxueba.adapter;

import android.content.Context;

import com.mirorix.youxueba.R;
import com.mirorix.youxueba.listener.OnItemClickListener;

import java.util.List;

import sing.BaseAdapter;
import sing.BaseViewHolder;

public class HomeAdapter extends BaseAdapter<String> {
	private OnItemClickListener listener;

	public HomeAdapter(Context context, List<String> data, int layoutId, OnItemClickListener listener) {
		super(context, data, layoutId);
		this.listener = listener;
	}

	@Override
	protected void bindData(BaseViewHolder holder, String name, int position) {
		// The position is captured at bind time, so a click reports the index the row had when it
		// was last bound.
		holder.setText(R.id.tv_title, name).setOnItemClickListener(view -> listener.OnClock(position, name, 0));
	}
}
