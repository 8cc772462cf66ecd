/*
 * Tests the home screen against the test server. It covers news loading and pull-to-reload, the
 * sign-in check on some buttons, each menu entry's target screen, the banner's two slide actions,
 * and taps on a news row and its category label.
 */
package com.mirorix.youxueba.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.mirorix.youxueba.AppTestBase;
import com.mirorix.youxueba.R;
import com.mirorix.youxueba.ui.ActMain;
import com.mirorix.youxueba.ui.health.ActHealth;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import sing.MaterialRefreshLayout;

public class HomeTest extends AppTestBase {
	private ActMain main;
	private RecyclerView news;
	private RecyclerView menu;

	@Before
	public void openHome() throws Exception {
		// Each test starts from the home screen with its three news rows shown.
		main = Robolectric.setupActivity(ActMain.class);
		news = main.findViewById(R.id.recycler_view2);
		menu = main.findViewById(R.id.recycler_view);
		waitForRows(news, 3);
	}

	private static View content(Intent intent, Class<? extends android.app.Activity> screen) {
		// Builds the opened screen from the intent and returns the single view it put in its
		// content.
		return ((ViewGroup) Robolectric.buildActivity(screen, intent).setup().get().findViewById(android.R.id.content)).getChildAt(0);
	}

	@Test
	public void homeListsNewsAndPullReloadsThem() throws Exception {
		assertEquals("自考报名时间公布", ((TextView) news.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
		// An empty news item is added to the server data, so the reload must bring back four rows.
		data.getJSONArray("news").add(new JSONObject());
		MaterialRefreshLayout refreshLayout = main.findViewById(R.id.refresh_layout);
		pull(refreshLayout);
		// The gesture starts refreshing at once, before any answer arrives.
		assertTrue(refreshLayout.isRefreshing());
		waitForRows(news, 4);
		waitFor(() -> !refreshLayout.isRefreshing());
	}

	@Test
	public void signedOutTheGateRefusesAndOpensNothing() {
		// Storing an empty token signs the user out.
		signIn("");
		// For the left button, the right icon and the first menu entry, a tap opens nothing and
		// shows the sign-in prompt toast.
		for (View view : new View[]{main.findViewById(R.id.tv_left), main.findViewById(R.id.iv_right), menu.getChildAt(0)}) {
			view.performClick();
			assertNull(nextStarted());
			assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
		}
		// The third menu entry still opens while signed out, so the check is per button.
		opens(menu.getChildAt(2), ActSearchEdu.class);
	}

	@Test
	public void menuButtonsAndUploadOpenTheirScreens() {
		Class<?>[] screens = {ActAiTitle.class, ActVideo.class, ActSearchEdu.class, ActTitleNews.class};
		// Menu row i must open screens[i].
		for (int i = 0; i < 4; i++)
			opens(menu.getChildAt(i), screens[i]);
		// The left and right buttons open the same screen, with 1 and 3 in intent_value_a.
		assertEquals(1, opens(main.findViewById(R.id.tv_left), ActHotContent.class).getIntExtra("intent_value_a", 0));
		assertEquals(3, opens(main.findViewById(R.id.tv_right), ActHotContent.class).getIntExtra("intent_value_a", 0));
		opens(main.findViewById(R.id.tv_more_topic), ActHotMarjors.class);
		opens(main.findViewById(R.id.iv_right), ActUploadTest.class);
		// The middle button opens the web screen, and its WebView's last loaded URL is checked.
		View web = content(opens(main.findViewById(R.id.tv_middle), ActCommonWeb.class), ActCommonWeb.class);
		assertEquals("http://www.web.example/keju/ask.html", shadowOf((android.webkit.WebView) web).getLastLoadedUrl());
	}

	@Test
	public void bannerTurnsAndOpensEachAction() throws Exception {
		FragHome home = (FragHome) main.getFragmentManager().findFragmentById(R.id.content);
		// The banner's two entries must arrive before it is clicked.
		waitFor(() -> home.bannerList.size() == 2);
		View banner = main.findViewById(R.id.banner);
		opens(banner, ActTecherLicence.class);
		// Three seconds of looper time turn the banner to the next slide, whose action opens a
		// different screen.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		opens(banner, ActHealth.class);
		// Signed out, a banner tap opens nothing.
		signIn("");
		banner.performClick();
		assertNull(nextStarted());
	}

	@Test
	public void newsRowOpensItsDetailAndCategoryTheNews() {
		// The detail screen shows the bean's title and content separated by a blank line, as
		// TitleNewsBean.toString builds them.
		TextView detail = (TextView) content(opens(news.getChildAt(1), ActTitleNewDetail.class), ActTitleNewDetail.class);
		assertEquals("教资面试须知\n\n请带准考证。", detail.getText().toString());
		// A tap on the category label opens the news list screen instead of the detail.
		opens(news.getChildAt(2).findViewById(R.id.tv_type), ActTitleNews.class);
	}
}
