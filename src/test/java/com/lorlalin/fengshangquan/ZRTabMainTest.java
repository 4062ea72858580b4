/*
 * Starts ZRTabMain with ZRApplication.nowchooseloc preset to another region. It checks that the
 * screen asks for ZRTabShouYe once its requests finish, keeps the file paths the config gives for
 * outline and isline, replaces nowchooseloc with the configured region's title and id, and
 * finishes itself.
 */
package com.lorlalin.fengshangquan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.lorlalin.ZRTabMain;

import klr.mode.MSCMode;

import org.junit.Test;

public class ZRTabMainTest extends ServerTestBase {

	@Test
	public void launcherLoadsTheSettingsThenShowsTheHomeTab() throws Exception {
		ZRApplication.nowchooseloc = new MSCMode("全");
		ZRTabMain main = start(ZRTabMain.class, new MSCMode());
		final Intent[] home = new Intent[1];
		waitFor(() -> (home[0] = started()) != null);
		assertEquals(ZRTabShouYe.class.getName(), home[0].getComponent().getClassName());
		assertEquals("/files/outline.png", ZRTabMain.optString("outline"));
		assertEquals("/files/isline.png", ZRTabMain.optString("isline"));
		assertEquals("杭州", ZRApplication.nowchooseloc.getTitle());
		assertEquals("r1", ZRApplication.nowchooseloc.getId());
		assertTrue(main.isFinishing());
	}
}
