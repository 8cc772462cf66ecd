/*
 * Tests the video grid and the course tab against the test server. It covers the row texts and the
 * detail screen they open. It also checks that a thumbnail loaded for an earlier binding does not
 * land in a rebound row. Further tests cover the type filter popup and the empty state after a
 * reload. Live rooms must open after an asynchronous check and be refused with a toast for a stale
 * token.
 */
package com.mirorix.youxueba.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.mirorix.youxueba.AppTestBase;
import com.mirorix.youxueba.R;
import com.mirorix.youxueba.bean.VideoBean;
import com.mirorix.youxueba.ui.ActMain;
import com.mirorix.youxueba.ui.live.ActLiving;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;

public class VideoListTest extends AppTestBase {

	private static String text(View view, int id) {
		return ((TextView) view.findViewById(id)).getText().toString();
	}

	private static String name(Intent intent) {
		// Screens receive the video bean as a Serializable under intent_value_a.
		return ((VideoBean) intent.getSerializableExtra("intent_value_a")).name;
	}

	// binds the first row to item a, its video given a 5-pixel frame, then to b; answers its picture's width
	private int rebind(RecyclerView list, int a, int b) throws Exception {
		// Registers a 5x5 frame for item a's video address with Robolectric's retriever shadow, so
		// Utils.getVideoThumbnail would give a 5-pixel bitmap for it.
		ShadowMediaMetadataRetriever.addFrame(data.getJSONArray("videos").getJSONObject(a).getString("vaddr"), 1, Bitmap.createBitmap(5, 5, Bitmap.Config.ARGB_8888));
		RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(0);
		// Binding a and then b at once means that a's thumbnail, if it arrives late, belongs to a
		// row that now shows b.
		list.getAdapter().onBindViewHolder(row, a);
		list.getAdapter().onBindViewHolder(row, b);
		// The sleep lets background loading finish, and idle then runs the results posted to the
		// main thread.
		Thread.sleep(300);
		shadowOf(Looper.getMainLooper()).idle();
		// The drawable's width shows whether the 5-pixel frame landed; callers assert that it did
		// not.
		return row.itemView.<ImageView>findViewById(R.id.iv_icon).getDrawable().getIntrinsicWidth();
	}

	@Test
	public void gridListsVideosAndARowOpensItsDetail() throws Exception {
		RecyclerView grid = Robolectric.setupActivity(ActVideo.class).findViewById(R.id.recycler_view);
		waitForRows(grid, 3);
		View row = grid.getChildAt(0);
		// The title, lesson count, type and price texts of the first video, joined with nothing
		// between them.
		assertEquals("大学语文本套课程共24堂课自考￥199元", text(row, R.id.tv_title) + text(row, R.id.tv_num)
				+ text(row, R.id.tv_type) + text(row, R.id.tv_price));
		assertEquals("大学语文", name(opens(row.findViewById(R.id.parent), ActVideoDetail.class)));
		// Rebinding row 0 from item 0 to item 2 must not leave item 0's frame in it.
		assertNotEquals(5, rebind(grid, 0, 2));
	}

	@Test
	public void filterKeepsTheChosenTypeAndAnEmptyReloadShowsNoData() throws Exception {
		ActVideo activity = Robolectric.setupActivity(ActVideo.class);
		RecyclerView grid = activity.findViewById(R.id.recycler_view);
		waitForRows(grid, 3);
		// Clicks popup entry type-1. Type 2 narrows the grid to one row, and type 3, shown with
		// the all label, brings back all three.
		for (int type : new int[]{2, 3}) {
			activity.findViewById(R.id.top).performClick();
			PopupWindow popup = shadowOf(activity.getApplication()).getLatestPopupWindow();
			((ViewGroup) popup.getContentView()).getChildAt(type - 1).performClick();
			// Choosing an entry closes the popup.
			assertEquals(false, popup.isShowing());
			waitForRows(grid, type == 2 ? 1 : 3);
		}
		assertEquals("全部", text(activity.findViewById(R.id.top), R.id.tv_title));
		// With the server list emptied, the reload returns no rows, which must show no_data and
		// hide the grid.
		data.getJSONArray("videos").clear();
		pull(activity.findViewById(R.id.refresh_layout));
		waitFor(() -> activity.findViewById(R.id.no_data).getVisibility() == View.VISIBLE);
		assertEquals(View.GONE, grid.getVisibility());
	}

	@Test
	@Config(qualifiers = "h1000dp")
	public void courseTabOpensVideosAndLiveRoomsOnlyThroughTheImSignIn() throws Exception {
		// The h1000dp qualifier gives a tall screen, so all three course rows can be laid out at
		// once.
		ActMain main = Robolectric.setupActivity(ActMain.class);
		main.findViewById(R.id.tab_course).performClick();
		// The course fragment's views appear only after the asynchronous tab commit.
		waitFor(() -> main.findViewById(R.id.no_data) != null);
		RecyclerView list = main.findViewById(R.id.recycler_view);
		waitForRows(list, 3);
		View video = list.getChildAt(0), live = list.getChildAt(2);
		// A video row hides the live badge, and a live row hides the video badge.
		assertEquals(View.GONE, video.findViewById(R.id.tv_living).getVisibility());
		assertEquals(View.GONE, live.findViewById(R.id.tv_video).getVisibility());
		assertEquals("大学语文", name(opens(video, ActVideoDetail.class)));
		// The same late-thumbnail check on the course list, rebinding row 0 from item 1 to item 2.
		assertNotEquals(5, rebind(list, 1, 2));
		// A live tap starts its screen only after a round trip, so the test polls for the intent;
		// the array lets the lambda store it.
		Intent[] started = new Intent[1];
		live.performClick();
		waitFor(() -> (started[0] = nextStarted()) != null);
		assertEquals(ActLiving.class.getName() + "教育学直播", started[0].getComponent().getClassName() + name(started[0]));
		// With a token the server treats as stale, a live tap shows the expired-login toast and
		// opens nothing.
		signIn("stale-token");
		live.performClick();
		waitFor(() -> "登录已过期，请重新登录".equals(ShadowToast.getTextOfLatestToast()));
		assertNull(nextStarted());
	}
}
