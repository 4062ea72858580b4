/*
 * Checks the detail screens that an answer, a question, a local activity, a media file and a web
 * page open. Each screen or row is built from an MSCMode and its texts are compared in order. Each
 * tap is checked by the class and mode of the intent it starts. Screens whose lists come from the
 * server are awaited until their adapters hold the expected count.
 */
package com.lorlalin.fengshangquan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.VideoView;

import com.lorlalin.PlayMp3orMp4;
import com.lorlalin.fengshangquan.mode.ViewBuild;

import java.util.List;

import klr.mode.MSCJSONObject;
import klr.mode.MSCMode;
import klr.mode.MSCWebMode;
import klr.web.MSCUrlManager;
import klr.web.MSCWebActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class DetailScreensTest extends ServerTestBase {

	/**
	 * One answer record whose nested question and expert feed the answer row and, through
	 * optJSONObject, the question screen; its info is a relative audio path.
	 */
	static final String ANSWER = "{\"id\":\"a1\",\"title\":\"脸上长痘怎么办？\",\"info\":\"/files/answer.wav\",\"is_collected\":1,"
			+ "\"question\":{\"id\":\"q1\",\"title\":\"脸上长痘怎么办？\",\"user\":\"小美\",\"time\":\"2026-12-01\"},"
			+ "\"expert\":{\"id\":\"u1\",\"title\":\"王老师\",\"img\":\"/files/u1.png\"}}";

	/**
	 * Has the list create its item views before texts reads them.
	 */
	static List<String> listTexts(ListView list) {
		shadowOf(list).populateItems();
		return texts(list);
	}

	@Test
	public void answerRowShowsItsPartsAndItsTapsOpenTheirScreens() throws Exception {
		ZRTabShouYe home = start(ZRTabShouYe.class, new MSCMode());
		View row = home.getLayoutInflater().inflate(R.layout.shouyeitemmp3, null);
		ViewBuild.huidaViewHolder holder = new ViewBuild.huidaViewHolder(row);
		ViewBuild.buildhuida(holder, new MSCMode(new MSCJSONObject(ANSWER)));
		assertEquals("[脸上长痘怎么办？, 小美, 2026-12-01, 王老师, 播放]", texts(row).toString());
		// Tapping the expert picture opens a screen whose mode carries the expert's id, u1.
		row.findViewById(R.id.ihuidaimg).performClick();
		assertEquals("u1", modeOf(started()).getId());
		row.findViewById(R.id.ihuidaplay).performClick();
		Intent play = started();
		assertEquals(PlayMp3orMp4.class.getName(), play.getComponent().getClassName());
		// The player gets the answer's info turned into a whole address by getAddress.
		assertEquals(MSCUrlManager.getAddress("/files/answer.wav"), modeOf(play).getInfo());
		row.performClick();
		Intent answer = started();
		assertEquals(DaAnInfo.class.getName(), answer.getComponent().getClassName());
		assertEquals("a1", modeOf(answer).getId());
		// With isexhome set to 1, the expert picture opens nothing, so no intent is started.
		holder.wentiHolder.isexhome = 1;
		row.findViewById(R.id.ihuidaimg).performClick();
		assertNull(started());

		View question = home.getLayoutInflater().inflate(R.layout.iwendalayout, null);
		// The question row is built from the nested question object alone.
		new ViewBuild.WenTiViewHolder(question).build(new MSCMode(new MSCJSONObject(ANSWER).optJSONObject("question")));
		question.performClick();
		Intent wenti = started();
		assertEquals(WenTiInfo.class.getName(), wenti.getComponent().getClassName());
		assertEquals("q1", modeOf(wenti).getId());
	}

	@Test
	public void answerAndQuestionScreensShowTheirModeAndTheirListsFromTheServer() throws Exception {
		DaAnInfo answer = start(DaAnInfo.class, new MSCMode(new MSCJSONObject(ANSWER)));
		// Three items: the answer itself and two comments from the server.
		waitFor(() -> answer.xListView.getAdapter().getCount() == 3);
		assertEquals("[脸上长痘怎么办？, 小美, 2026-12-01, 王老师, 播放, 小美：讲得很清楚, 小丽：谢谢老师]", listTexts(answer.xListView).toString());
		// is_collected 1 shows the collect icon active, while the like icon, with no flag in
		// ANSWER, stays inactive.
		assertEquals(R.drawable.msc_active, shadowOf(answer.daanshoucang.getDrawable()).getCreatedFromResId());
		assertEquals(R.drawable.msc_inactive, shadowOf(answer.daandianzan.getDrawable()).getCreatedFromResId());

		WenTiInfo question = start(WenTiInfo.class, new MSCMode(new MSCJSONObject(ANSWER).optJSONObject("question")));
		// Two items: the question, then an answer row that repeats the question's fields.
		waitFor(() -> question.xListView.getAdapter().getCount() == 2);
		assertEquals("[脸上长痘怎么办？, 小美, 2026-12-01, 脸上长痘怎么办？, 小美, 2026-12-01, 王老师, 播放]", listTexts(question.xListView).toString());
	}

	@Test
	public void localActivityShowsItsModeAndHidesWhatItLacks() throws Exception {
		MSCJSONObject full = new MSCJSONObject("{\"title\":\"美妆沙龙\",\"user_name\":\"王老师\",\"time\":\"2026-12-01\",\"views\":120,"
				+ "\"content\":\"一起学习\",\"activity_time\":\"2026-12-20 14:00\",\"address\":\"西湖区\",\"price\":\"99元\",\"sign_number\":2,"
				+ "\"is_signed\":1,\"signs\":[{\"title\":\"小美\"},{\"title\":\"小丽\"}],\"imgs\":[{\"img\":\"/files/thumb.png\"}]}");
		DiFangQuanInfo info = start(DiFangQuanInfo.class, new MSCMode(full));
		// views 120 shows as 120浏览 and sign_number 2 as 2人报名; only the first 14 texts are
		// compared.
		assertEquals("[美妆沙龙, 王老师, 2026-12-01, 120浏览, 一起学习, 活动时间：, 2026-12-20 14:00, 西湖区, 99元, 2人报名, 小美, 小丽, 收藏, 已报名]",
				screenTexts(info).subList(0, 14).toString());
		assertEquals(View.VISIBLE, info.zrshowimglayout.getVisibility());
		assertEquals(1, info.recgallery.getAdapter().getItemCount());

		// A mode with only a title hides the activity-time block and the picture strip.
		DiFangQuanInfo bare = start(DiFangQuanInfo.class, new MSCMode(new MSCJSONObject("{\"title\":\"护肤讲座\"}")));
		assertEquals(View.GONE, bare.difangquaninfoactivitytimelayout.getVisibility());
		assertEquals(View.GONE, bare.zrshowimglayout.getVisibility());
	}

	@Test
	public void playerAndWebPageShowTheirAddresses() throws Exception {
		MSCMode media = new MSCMode();
		media.info = MSCUrlManager.getAddress("/files/answer.wav");
		PlayMp3orMp4 player = start(PlayMp3orMp4.class, media);
		settle();
		VideoView video = player.findViewById(R.id.id_playmp4);
		assertEquals(media.info, shadowOf(video).getVideoURIString());
		// The loading dialog stays up until the video reports it is prepared; calling onPrepared
		// by hand closes it.
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		shadowOf(video).getOnPreparedListener().onPrepared(null);
		settle();
		assertFalse(ShadowDialog.getLatestDialog().isShowing());

		MSCWebMode page = new MSCWebMode();
		page.url = "/home/index/article/id/s1";
		// A relative url is expected to load with the server setting in front, as getAddress
		// builds it.
		MSCWebActivity web = start(MSCWebActivity.class, page);
		// setContentView placed the WebView as the content frame's child.
		WebView webView = (WebView) ((ViewGroup) web.findViewById(android.R.id.content)).getChildAt(0);
		assertEquals(MSCUrlManager.getAddress("/home/index/article/id/s1"), shadowOf(webView).getLastLoadedUrl());
	}
}
