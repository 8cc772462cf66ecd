package com.mirorix.youxueba.base;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

// a screen under its manifest title, showing the value it is handed (intent_value_a), if any
public class BaseActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TextView textView = new TextView(this);
		textView.setPadding(40, 40, 40, 40);
		textView.setTextSize(16);
		Object value = getIntent().getExtras() == null ? null : getIntent().getExtras().get("intent_value_a");
		if (value != null)
			textView.setText(String.valueOf(value));
		setContentView(textView);
	}
}
