/*
 * Opens the expert page for several expert ids and checks what it shows for each one. The checks
 * cover the header, the shared activity, the space pictures, the answer list, the
 * answered/unanswered switch and the follow button. The header is the recycler's item 0, so view
 * and text look inside it. Before each test, the main tab screen is started and the screen it
 * starts next is awaited.
 */
package com.lorlalin.fengshangquan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.lorlalin.ZRTabMain;
import com.lorlalin.fengshangquan.adapter.MainChildAdapter;

import klr.MSCShowBitMapUrls;
import klr.mode.MSCMode;
import klr.web.MSCOpenUrlRunnable;
import klr.web.MSCPostUrlParam;
import klr.web.MSCUrlManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ExpertsHomeTest extends ServerTestBase {

	/**
	 * Set by open; every helper reads the page opened most recently.
	 */
	ExpertsHome page;

	@Before
	public void settings() throws Exception {
		start(ZRTabMain.class, new MSCMode());
		waitFor(() -> started() != null);
	}

	@After
	public void answeredAgain() {
		// isswitch is static and the switch test leaves it changed, so it is restored before the
		// next test.
		MainChildAdapter.isswitch = true;
	}

	static MSCMode expert(String id, String title) {
		MSCMode mode = new MSCMode(title);
		mode.setId(id);
		return mode;
	}

	/**
	 * Returns null until the header row is laid out, which lets waitFor poll without throwing.
	 */
	View view(int id) {
		View head = page.recyclerView.getLayoutManager().findViewByPosition(0);
		return head == null ? null : head.findViewById(id);
	}

	String text(int id) {
		return ((TextView) view(id)).getText().toString();
	}

	/** The list's row, scrolled into view. */
	View row(int position) {
		page.recyclerView.scrollToPosition(position);
		// Idling the main looper lets the scroll lay the row out before findViewByPosition looks
		// for it.
		shadowOf(android.os.Looper.getMainLooper()).idle();
		return page.recyclerView.getLayoutManager().findViewByPosition(position);
	}

	void open(String id, String title) throws Exception {
		page = start(ExpertsHome.class, expert(id, title));
		// Waits for the header name to be filled, then pauses and settles so slower updates can
		// land.
		waitFor(() -> view(R.id.iehname) != null && !text(R.id.iehname).isEmpty());
		Thread.sleep(300);
		settle();
	}

	@Test
	public void realExpertWithSharedActivityShowsSpaceLevelActivityAndAnswers() throws Exception {
		open("u1", "王老师");
		assertEquals("4回答", text(R.id.iehwenda));
		assertEquals("积分150", text(R.id.myjifen));
		assertEquals("粉丝88", text(R.id.myfensi));
		assertEquals("5好评", text(R.id.one_like_number));
		assertEquals("专家擅长:护肤,彩妆", text(R.id.info));
		assertEquals("杭州ㆍ美容ㆍ秘书长", text(R.id.iehinfo));
		assertEquals("+关注", page.get是否关注().getText().toString());
		assertEquals(View.VISIBLE, view(R.id.iislinelayout).getVisibility());
		// Waits until the picture in ioutline has loaded as a BitmapDrawable.
		waitFor(() -> ((ImageView) view(R.id.ioutline)).getDrawable() instanceof BitmapDrawable);
		assertEquals(2, ((ViewGroup) view(R.id.myrenzhenglayout)).getChildCount());
		waitFor(() -> view(R.id.iehdifangquanlayout).getVisibility() == View.VISIBLE);
		assertEquals("美妆沙龙", text(R.id.ilaname));
		view(R.id.indifangquan).performClick();
		// Tapping the shared activity opens a screen whose mode carries the activity's JSON.
		assertEquals("美妆沙龙", modeOf(started()).getJson().optString("title"));

		ViewGroup space = (ViewGroup) view(R.id.iehimgvideolayout);
		assertEquals(2, space.getChildCount());
		// The first space item is a picture and the second a video, which shows its mp4isshow
		// marker.
		assertEquals(View.GONE, space.getChildAt(0).findViewById(R.id.mp4isshow).getVisibility());
		assertEquals(View.VISIBLE, space.getChildAt(1).findViewById(R.id.mp4isshow).getVisibility());
		waitFor(() -> ((ImageView) space.getChildAt(1).findViewById(R.id.pngimg)).getDrawable() instanceof BitmapDrawable);
		space.getChildAt(1).findViewById(R.id.pngimg).performClick();
		Intent viewer = started();
		assertEquals(MSCShowBitMapUrls.class.getName(), viewer.getComponent().getClassName());
		// The viewer's mode id is the tapped position, 1, and the viewer opens scrolled to it.
		assertEquals("1", modeOf(viewer).getId());
		MSCShowBitMapUrls images = start(MSCShowBitMapUrls.class, modeOf(viewer));
		settle();
		View shown = images.getWindow().getDecorView().findViewById(R.id.image);
		assertEquals(1, ((LinearLayoutManager) ((android.support.v7.widget.RecyclerView) shown.getParent()).getLayoutManager()).findFirstVisibleItemPosition());
		shown.performClick();
		// Tapping the video in the viewer starts a player whose info is the video's whole address.
		assertEquals(MSCUrlManager.getAddress("/files/video1.mp4"), modeOf(started()).getInfo());
		// The answer list holds 4 items, the same number the header shows as 4回答.
		assertEquals(4, ((MainChildAdapter) page.recyclerView.getAdapter()).list.size());
	}

	@Test
	public void otherExpertsHideWhatTheyLack() throws Exception {
		// u2 lacks the optional blocks, so each is GONE and the like count is empty.
		open("u2", "李医生");
		assertEquals(View.GONE, view(R.id.iehgonglayouta).getVisibility());
		assertEquals(View.GONE, view(R.id.iehgonglayoutb).getVisibility());
		assertEquals(View.GONE, view(R.id.iehgonglayoutc).getVisibility());
		assertEquals(View.GONE, view(R.id.info).getVisibility());
		assertEquals(View.GONE, view(R.id.iislinelayout).getVisibility());
		assertEquals("", text(R.id.one_like_number));

		// u16 has no shared activity and only one child in myrenzhenglayout.
		open("u16", "张教练");
		assertEquals(View.GONE, view(R.id.iehdifangquanlayout).getVisibility());
		assertEquals(1, ((ViewGroup) view(R.id.myrenzhenglayout)).getChildCount());
		((RadioButton) view(R.id.iehswitchwei)).setChecked(true);
		waitFor(() -> row(1) != null && row(1).findViewById(R.id.zrgongtitle) != null);
		View empty = row(1);
		assertEquals("暂无问答", ((TextView) empty.findViewById(R.id.zrgongtitle)).getText().toString());
		assertEquals(R.drawable.zanwu, shadowOf(((ImageView) empty.findViewById(R.id.zrgongimg)).getDrawable()).getCreatedFromResId());
	}

	@Test
	public void switchShowsUnansweredQuestionsAndIsKeptForTheNextPage() throws Exception {
		open("u1", "王老师");
		((RadioButton) view(R.id.iehswitchwei)).setChecked(true);
		// A question row has no ihuidaname view, which tells it apart from an answer row.
		waitFor(() -> row(1) != null && row(1).findViewById(R.id.ihuidaname) == null);
		assertEquals("敏感肌能化妆吗？", texts(row(1)).get(0));
		// Reopening keeps the switch checked, and the list starts with question q3.
		open("u1", "王老师");
		assertTrue(((RadioButton) view(R.id.iehswitchwei)).isChecked());
		assertEquals("q3", ((MainChildAdapter) page.recyclerView.getAdapter()).list.get(0).getId());
	}

	@Test
	public void followReachesTheServerByTapByTitle99AndShowsAfterAPull() throws Exception {
		// A tap posts the follow and the button turns to 已关注; reopening shows the server kept it.
		open("u15", "专家15");
		assertEquals("+关注", page.get是否关注().getText().toString());
		page.get是否关注().performClick();
		waitFor(() -> page.get是否关注().getText().toString().equals("已关注"));
		open("u15", "专家15");
		assertEquals("已关注", page.get是否关注().getText().toString());

		// A title of 99 makes the page follow on its own, with a toast saying so.
		open("u13", "99");
		waitFor(() -> page.get是否关注().getText().toString().equals("已关注"));
		assertTrue(ShadowToast.showedToast("正在自动关注"));

		open("u12", "专家12");
		// Following u12 straight through the server leaves the open page unchanged until a pull to
		// refresh reloads it.
		MSCUrlManager follow = new MSCUrlManager("/home/expert/follow");
		follow.initUrl(new MSCPostUrlParam("userId", expert("u12", "")));
		// The empty runnable ignores the answer.
		follow.run(new MSCOpenUrlRunnable() {
		});
		Thread.sleep(300);
		settle();
		assertEquals("+关注", page.get是否关注().getText().toString());
		page.swipeRefreshLayout.autoRefresh();
		waitFor(() -> page.get是否关注().getText().toString().equals("已关注"));
	}
}
