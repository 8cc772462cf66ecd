/*
 * Builds a white, full-width dropdown list. Each addItem adds a padded text row with its own click
 * handler, and showAsDropDown opens the list under an anchor view. Rows stay in the layout after a
 * dismiss, so showing the list again shows the same items.
 */
package com.mirorix.youxueba.common;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

public class CustomPopWindow {
	private final LinearLayout layout;
	private final PopupWindow popupWindow;

	public CustomPopWindow(Context context) {
		layout = new LinearLayout(context);
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.setBackgroundColor(Color.WHITE);
		// The true argument makes the window focusable, so it takes input focus while it is shown.
		popupWindow = new PopupWindow(layout, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
	}

	public void addItem(String text, View.OnClickListener listener) {
		TextView item = new TextView(layout.getContext());
		item.setText(text);
		item.setPadding(40, 30, 40, 30);
		item.setOnClickListener(listener);
		layout.addView(item);
	}

	public void showAsDropDown(View anchor) {
		popupWindow.showAsDropDown(anchor);
	}

	/**
	 * Closes the window only; the rows added so far are kept.
	 */
	public void dissmiss() {
		popupWindow.dismiss();
	}
}
