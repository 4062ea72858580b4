/*
 * Tests ZRTabShouYe's list, whose row at position 0 holds the circle tabs, the experts of the
 * chosen circle, and the banner with its dots. The tests cover how taps on the experts and slides
 * open other screens, how the banner and dots move, pull-to-refresh and paging of the answers, and
 * the circle search screen. Each test sets ZRApplication.nowchooseloc before starting a screen,
 * because what the screens show differs by region, as the all-region test shows.
 */
package com.lorlalin.fengshangquan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixdavik.recyclerbanner.banner.adapter.MzBannerAdapter;
import com.lorlalin.fengshangquan.adapter.ShouYeAdapter;

import java.time.Duration;
import java.util.Arrays;

import klr.mode.MSCJSONObject;
import klr.mode.MSCMode;
import klr.mode.MSCWebMode;
import klr.web.MSCWebActivity;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ZRTabShouYeTest extends ServerTestBase {

	/**
	 * open() sets these. JUnit makes a new instance for every test, so they never carry over
	 * between tests.
	 */
	ZRTabShouYe home;
	RecyclerView banner;

	/**
	 * Puts the id and title into the JSON text unescaped, so neither may contain a quote.
	 */
	static MSCMode region(String id, String title) throws Exception {
		return new MSCMode(new MSCJSONObject("{\"id\":\"" + id + "\",\"title\":\"" + title + "\"}"));
	}

	/**
	 * findViewByPosition gives null while the head row is not laid out or is scrolled away, so
	 * callers wait before using this.
	 */
	LinearLayout head(int id) {
		return (LinearLayout) home.recyclerView.getLayoutManager().findViewByPosition(0).findViewById(id);
	}

	ZRTabShouYe open(MSCMode region) throws Exception {
		ZRApplication.nowchooseloc = region;
		home = start(ZRTabShouYe.class, new MSCMode());
		// Waits for three things: rows in the adapter, the head row laid out, and at least one
		// circle tab added to it.
		waitFor(() -> ((ShouYeAdapter) home.recyclerView.getAdapter()).list.size() > 0
				&& home.recyclerView.getLayoutManager().findViewByPosition(0) != null && head(R.id.sytypeslayout).getChildCount() > 0);
		// The banner's own adapter may still be null here, so tests that need slides wait for it
		// separately.
		banner = home.recyclerView.getLayoutManager().findViewByPosition(0).findViewById(R.id.recycler);
		return home;
	}

	@Test
	public void headShowsCirclesExpertsAndSlidesOfTheRegionAboveTheAnswers() throws Exception {
		open(region("r1", "杭州"));
		waitFor(() -> banner.getAdapter() != null);
		// The region's two circles plus the closing more tab. The selected first tab is black and
		// the others use zrtxthui.
		assertEquals(Arrays.asList("美容", "健身", "更多"), texts(head(R.id.sytypeslayout)));
		assertEquals(home.getResources().getColor(R.color.black), ((TextView) head(R.id.sytypeslayout).getChildAt(0)).getCurrentTextColor());
		assertEquals(home.getResources().getColor(R.color.zrtxthui), ((TextView) head(R.id.sytypeslayout).getChildAt(1)).getCurrentTextColor());
		LinearLayout users = head(R.id.syuserslayout);
		// 14 experts plus a more cell. The server puts at most 14 experts in each circle's list.
		assertEquals(15, users.getChildCount());
		assertEquals("更多", texts(users.getChildAt(14)).get(0));
		// Two dots for this circle. Switching circles below rebuilds them as one.
		assertEquals(2, head(R.id.tab_main_dianlayout).getChildCount());
		// Five answers fill exactly one page of the server's page size.
		assertEquals(5, ((ShouYeAdapter) home.recyclerView.getAdapter()).list.size());
		// Waits until the first avatar has been set as a BitmapDrawable, so image loading is done
		// before taps are sent.
		waitFor(() -> ((ImageView) users.getChildAt(0).findViewById(R.id.shouyeheaduserimg)).getDrawable() instanceof BitmapDrawable);

		users.getChildAt(0).performClick();
		Intent expert = started();
		assertEquals(ExpertsHome.class.getName(), expert.getComponent().getClassName());
		// The expert's id travels in the mode of the intent.
		assertEquals("u1", modeOf(expert).getId());
		users.getChildAt(14).performClick();
		Intent more = started();
		assertEquals(SouSuoQuanZi.class.getName(), more.getComponent().getClassName());
		// The more cell hands the circle's 14 experts to the search screen under the key list.
		assertEquals(14, modeOf(more).getJson().optJSONArray("list").size());
		head(R.id.sytypeslayout).getChildAt(2).performClick();
		// The more tab passes a mode whose JSON is empty.
		assertEquals(0, modeOf(started()).getJson().length());

		head(R.id.sytypeslayout).getChildAt(1).performClick();
		// Tapping the second tab reloads the experts and the dots for that circle; the wait covers
		// those requests.
		waitFor(() -> head(R.id.syuserslayout).getChildCount() == 1 && head(R.id.tab_main_dianlayout).getChildCount() == 1);
		assertEquals("张教练", texts(head(R.id.syuserslayout)).get(0));
		assertEquals(home.getResources().getColor(R.color.black), ((TextView) head(R.id.sytypeslayout).getChildAt(1)).getCurrentTextColor());
	}

	@Test
	public void bannerDotsFollowTheSlideInViewWhichMovesOnBySelf() throws Exception {
		open(region("r1", "杭州"));
		waitFor(() -> banner.getAdapter() != null);
		LinearLayout dots = head(R.id.tab_main_dianlayout);
		// Scrolling one pixel past a page width makes position 1 the first visible slide. Idling
		// lets the dots catch up.
		banner.scrollBy(banner.getWidth() + 1, 0);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, ((LinearLayoutManager) banner.getLayoutManager()).findFirstVisibleItemPosition());
		// getCreatedFromResId tells which drawable each dot was set from: active for the slide in
		// view, inactive for the other.
		assertEquals(R.drawable.msc_active, shadowOf(((ImageView) dots.getChildAt(1)).getDrawable()).getCreatedFromResId());
		assertEquals(R.drawable.msc_inactive, shadowOf(((ImageView) dots.getChildAt(0)).getDrawable()).getCreatedFromResId());
		// A real sleep lets the banner's timer come due, then two seconds of looper time run the
		// automatic step to position 2. With two dots, position 2 lights dot 0 again, one full
		// round on.
		Thread.sleep(6500);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		assertEquals(2, ((LinearLayoutManager) banner.getLayoutManager()).findFirstVisibleItemPosition());
		assertEquals(R.drawable.msc_active, shadowOf(((ImageView) dots.getChildAt(0)).getDrawable()).getCreatedFromResId());
	}

	@Test
	public void slideTapsOpenTheArticleOrTheLocalActivityByType() throws Exception {
		open(region("r1", "杭州"));
		// Three hand-made slides: type 1 should open the article page, type 2 DiFangQuanInfo with
		// the slide's JSON, and type 3 nothing.
		MSCMode article = new MSCMode(new MSCJSONObject("{\"id\":\"s1\",\"type\":\"1\"}"));
		MSCMode activity = new MSCMode(new MSCJSONObject("{\"id\":\"s2\",\"type\":\"2\",\"title\":\"护肤讲座\"}"));
		MSCMode other = new MSCMode(new MSCJSONObject("{\"id\":\"s3\",\"type\":\"3\"}"));
		// A new adapter makes the taps independent of the slides the server sent.
		banner.setAdapter(new MzBannerAdapter(home, Arrays.asList(article, activity, other)));
		shadowOf(Looper.getMainLooper()).idle();
		banner.getLayoutManager().findViewByPosition(0).performClick();
		Intent web = started();
		assertEquals(MSCWebActivity.class.getName(), web.getComponent().getClassName());
		// The expected url is the article path plus the slide id, with no host in front.
		assertEquals("/home/index/article/id/s1", ((MSCWebMode) modeOf(web)).url);
		// Each slide is scrolled in and the looper idled before the tap, because
		// findViewByPosition finds only laid-out items.
		banner.scrollToPosition(1);
		shadowOf(Looper.getMainLooper()).idle();
		banner.getLayoutManager().findViewByPosition(1).performClick();
		Intent local = started();
		assertEquals(DiFangQuanInfo.class.getName(), local.getComponent().getClassName());
		assertEquals("护肤讲座", modeOf(local).getJson().optString("title"));
		banner.scrollToPosition(2);
		shadowOf(Looper.getMainLooper()).idle();
		banner.getLayoutManager().findViewByPosition(2).performClick();
		// The type 3 tap recorded no start.
		assertNull(started());
	}

	@Test
	public void theAllRegionAsksNoSlides() throws Exception {
		open(region("r0", "全"));
		// In the all region the tabs become one circle plus more.
		waitFor(() -> texts(head(R.id.sytypeslayout)).equals(Arrays.asList("综合", "更多")));
		// The sleep and settle give any slide request time to finish, so the null adapter below
		// shows that none was applied.
		Thread.sleep(300);
		settle();
		assertNull(banner.getAdapter());
	}

	@Test
	public void pullToRefreshOnlyAtTheTopReloadsTheFirstPageAndLoadsTheNext() throws Exception {
		open(region("r1", "杭州"));
		ShouYeAdapter adapter = (ShouYeAdapter) home.recyclerView.getAdapter();
		// Scrolled 300 px down, the refresh layout is disabled; back at the top it is enabled
		// again.
		home.recyclerView.scrollBy(0, 300);
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(home.swipeRefreshLayout.isEnabled());
		home.recyclerView.scrollBy(0, -300);
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(home.swipeRefreshLayout.isEnabled());
		// Loading more adds page two, which holds one answer here: 5 + 1 = 6. A refresh then
		// reloads page one and drops back to 5.
		home.swipeRefreshLayout.autoLoadMore();
		waitFor(() -> adapter.list.size() == 6);
		// autoRefresh is called again on each poll until it reports true.
		waitFor(() -> home.swipeRefreshLayout.autoRefresh());
		waitFor(() -> adapter.list.size() == 5);
	}

	@Test
	public void circleSearchListsTheGivenCirclesExpertsOrTheRegionsCircles() throws Exception {
		ZRApplication.nowchooseloc = region("r1", "杭州");
		// With an empty mode, the search screen lists the region's circles; item 1 is the second
		// one.
		SouSuoQuanZi circles = start(SouSuoQuanZi.class, new MSCMode());
		waitFor(() -> circles.listView.getAdapter() != null);
		assertEquals("搜索圈子", circles.getTitle().toString());
		assertEquals("健身", circles.listView.getAdapter().getItem(1));
		// With a list in its mode, the search screen lists those entries by title instead.
		MSCMode circle = new MSCMode(new MSCJSONObject("{\"list\":[{\"id\":\"u16\",\"title\":\"张教练\"}]}"));
		assertEquals("张教练", start(SouSuoQuanZi.class, circle).listView.getAdapter().getItem(0));
	}
}
