/*
 * Drives the ExpertsTeQuan screen under Robolectric. It checks the title and the portrait lock,
 * taps the first two entries, and follows the intents they record to OneToOneManger and
 * EditExpertsInfo. It shows that onClick_ExpertsTeQuan starts nothing for a view with another tag
 * or with no tag. It then builds the opened OneToOneManger from its recorded intent, and checks
 * that a pause and resume makes the first screen MSCTool.NowActivity again.
 */
package com.lorlalin.fengshangquan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.pm.ActivityInfo;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import klr.mode.MSCMode;
import klr.tool.MSCTool;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class ExpertsTeQuanTest extends ServerTestBase {

	@Test
	public void entriesOpenTheirScreensByTagAndAnotherTagNothing() throws Exception {
		ActivityController<ExpertsTeQuan> controller = Robolectric.buildActivity(ExpertsTeQuan.class).setup();
		ExpertsTeQuan tequan = controller.get();
		assertEquals("专家管理", tequan.getTitle().toString());
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, tequan.getRequestedOrientation());
		// The entries are the direct children of the first view under the content frame, in this
		// order.
		ViewGroup entries = (ViewGroup) ((ViewGroup) tequan.findViewById(android.R.id.content)).getChildAt(0);
		entries.getChildAt(0).performClick();
		// Each started() call removes one recorded intent. Taking both here leaves none, which the
		// null check below relies on.
		Intent onetoone = started();
		assertEquals(OneToOneManger.class.getName(), onetoone.getComponent().getClassName());
		entries.getChildAt(1).performClick();
		assertEquals(EditExpertsInfo.class.getName(), started().getComponent().getClassName());
		View other = new View(tequan);
		other.setTag("别的");
		tequan.onClick_ExpertsTeQuan(other);
		tequan.onClick_ExpertsTeQuan(new View(tequan));
		assertNull(started());

		// Building the manager from the recorded intent makes it the current activity until the
		// first screen resumes.
		OneToOneManger manger = Robolectric.buildActivity(OneToOneManger.class, onetoone).setup().get();
		assertTrue(MSCTool.NowActivity == manger);
		assertNotNull(manger.regisxieyi);
		// Only the first visible text of each of the three layouts is compared.
		assertEquals("[线上一对一, 线下一对一, 学分课一对一]", "[" + texts(manger.xianshanglayout).get(0) + ", "
				+ texts(manger.xianxialayout).get(0) + ", " + texts(manger.xuefenkelayout).get(0) + "]");
		assertEquals("专家资料编辑", start(EditExpertsInfo.class, new MSCMode()).getTitle().toString());
		controller.pause().resume();
		assertTrue(MSCTool.NowActivity == tequan);
	}
}
