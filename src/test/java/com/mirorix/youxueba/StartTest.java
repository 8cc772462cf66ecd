/*
 * Starts the main activity and checks that home fills the content. It waits for three news rows
 * and prints every shown text in the window. Then it taps the course tab and waits for the course
 * fragment.
 */
package com.mirorix.youxueba;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mirorix.youxueba.ui.ActMain;
import com.mirorix.youxueba.ui.home.FragHome;
import com.mirorix.youxueba.ui.home.FragVideoListNew;

import org.junit.Test;
import org.robolectric.Robolectric;

// Also the app's start (README): prints what the home screen shows.
public class StartTest extends AppTestBase {

	@Test
	public void startShowsHomeAndTheCourseTabSwitches() throws Exception {
		ActMain main = Robolectric.setupActivity(ActMain.class);
		assertTrue(main.getFragmentManager().findFragmentById(R.id.content) instanceof FragHome);
		waitForRows(main.findViewById(R.id.recycler_view2), 3);
		System.out.println(texts(main.getWindow().getDecorView()));

		main.findViewById(R.id.tab_course).performClick();
		// The tab swap commits asynchronously, so the test waits for it instead of asserting at
		// once.
		waitFor(() -> main.getFragmentManager().findFragmentById(R.id.content) instanceof FragVideoListNew);
	}

	private static String texts(View view) {
		// Walks the view tree depth first and collects each shown TextView's text in brackets. A
		// view that is not a group ends its loop at once.
		String texts = view instanceof TextView && view.isShown() ? "[" + ((TextView) view).getText() + "] " : "";
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++)
			texts += texts(((ViewGroup) view).getChildAt(i));
		return texts;
	}
}
