/*
 * Hosts the home and course tabs over one content container. A tab tap replaces the content with a
 * new fragment for that tab, unless the tab is already selected.
 */
package com.mirorix.youxueba.ui;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.view.View;

import com.mirorix.youxueba.R;
import com.mirorix.youxueba.ui.home.FragHome;
import com.mirorix.youxueba.ui.home.FragVideoListNew;

public class ActMain extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_main);
		// Each tap builds a new fragment instance rather than reusing the earlier one.
		findViewById(R.id.tab_home).setOnClickListener(tab -> show(tab, new FragHome()));
		findViewById(R.id.tab_course).setOnClickListener(tab -> show(tab, new FragVideoListNew()));
		// After recreation the fragment manager restores the earlier fragment, so home is added
		// only on a first start.
		if (savedInstanceState == null)
			show(findViewById(R.id.tab_home), new FragHome());
	}

	private void show(View tab, Fragment fragment) {
		// The selected state marks the tab and also stops repeats: tapping the current tab creates
		// no fragment.
		if (tab.isSelected())
			return;
		findViewById(R.id.tab_home).setSelected(tab.getId() == R.id.tab_home);
		findViewById(R.id.tab_course).setSelected(tab.getId() == R.id.tab_course);
		// commit() is asynchronous, so the new fragment appears after the main looper runs.
		getFragmentManager().beginTransaction().replace(R.id.content, fragment).commit();
	}
}
