/*
 * Base for the fragment screens. onCreateView inflates the subclass layout, finds the toolbar,
 * binds the annotated views and then hands the view to init. The underscore helpers change the
 * toolbar's back icon, title, right icon and badge. They need a layout with those ids and must run
 * once onCreateView has set toolbar. setStatue and setHaveData switch between an empty-state view
 * and the content.
 */
package com.mirorix.youxueba.base;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.mirorix.youxueba.MyApplication;
import com.mirorix.youxueba.R;

import sing.butterknife.ButterKnife;
import sing.util.StringUtil;

public abstract class BaseFragment extends Fragment {
	protected View toolbar;
	private View noData;
	private View content;

	/**
	 * Must return a layout resource; it is inflated without attaching it to the container.
	 */
	protected abstract int getViewLayout();

	protected abstract void init(View view);

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(getViewLayout(), container, false);
		// toolbar is set before binding and init, so init can already call the toolbar helpers.
		// findViewById gives null when the layout has no toolbar id.
		toolbar = view.findViewById(R.id.toolbar);
		// Binding comes before init, so the annotated fields are filled in when init uses them.
		ButterKnife.bind(this, view);
		init(view);
		return view;
	}

	protected void _setHindBack() {
		toolbar.findViewById(R.id.iv_back).setVisibility(View.GONE);
	}

	protected void _setTitle(String title) {
		((TextView) toolbar.findViewById(R.id.tv_bar_title)).setText(title);
	}

	/**
	 * The right icon is shown only from this call, after its image and click handler are set.
	 */
	protected void _setRight(int icon, View.OnClickListener listener) {
		ImageView right = toolbar.findViewById(R.id.iv_right);
		right.setImageResource(icon);
		right.setOnClickListener(listener);
		right.setVisibility(View.VISIBLE);
	}

	/**
	 * Setting the badge text also makes the badge visible; _setHindCircle hides it again.
	 */
	protected void _setCircle(String num) {
		TextView circle = toolbar.findViewById(R.id.tv_circle);
		circle.setText(num);
		circle.setVisibility(View.VISIBLE);
	}

	protected void _setHindCircle() {
		toolbar.findViewById(R.id.tv_circle).setVisibility(View.GONE);
	}

	// signed in when a token is stored; else asks the user to sign in
	protected boolean check() {
		if (!StringUtil.isEmpty(MyApplication.getInstance().getToken()))
			return true;
		Toast.makeText(getActivity(), "请先登录", Toast.LENGTH_SHORT).show();
		return false;
	}

	// these screens open no dialog of their own to close
	protected void dismiss() {
	}

	/**
	 * Stores the two views that setHaveData switches between. When noData is given, content must
	 * not be null.
	 */
	protected void setStatue(View noData, View content) {
		this.noData = noData;
		this.content = content;
	}

	// shows the content when there is data, else noData (when set); answers haveData
	protected boolean setHaveData(boolean haveData) {
		// Before setStatue runs, no view changes and only haveData is returned.
		if (noData != null) {
			noData.setVisibility(haveData ? View.GONE : View.VISIBLE);
			content.setVisibility(haveData ? View.VISIBLE : View.GONE);
		}
		return haveData;
	}
}
