package com.mirorix.youxueba;

import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mirorix.youxueba.ui.ActMain;
import com.mirorix.youxueba.ui.home.FragHome;
import com.mirorix.youxueba.ui.home.FragVideoListNew;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

// Also the app's start (README): prints what the home screen shows and draws it to target/home.png.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest extends AppTestBase {

	@Test
	public void startShowsHomeAndTheCourseTabSwitches() throws Exception {
		if (Boolean.getBoolean("youxueba.signedout"))
			signIn("");
		ActMain main = Robolectric.setupActivity(ActMain.class);
		assertTrue(main.getFragmentManager().findFragmentById(R.id.content) instanceof FragHome);
		waitForRows(main.findViewById(R.id.recycler_view2), 3);
		long pictures = System.currentTimeMillis() + 1000;
		waitFor(() -> System.currentTimeMillis() > pictures);
		View screen = main.getWindow().getDecorView();
		System.out.println(texts(screen));
		Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(bitmap));
		try (FileOutputStream out = new FileOutputStream("target/home.png")) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}

		main.findViewById(R.id.tab_course).performClick();
		waitFor(() -> main.getFragmentManager().findFragmentById(R.id.content) instanceof FragVideoListNew);
	}

	private static String texts(View view) {
		String texts = view instanceof TextView && view.isShown() ? "[" + ((TextView) view).getText() + "] " : "";
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++)
			texts += texts(((ViewGroup) view).getChildAt(i));
		return texts;
	}
}
