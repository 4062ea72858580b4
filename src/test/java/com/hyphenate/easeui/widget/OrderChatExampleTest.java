/*
 * Drives OrderInfoPresenter as a chat screen would. Four messages vary in direction, status and
 * order attribute. Each message gets a row that is bound, added to a vertical list, checked
 * against its expected text and then tapped. A receiver for MSCTool.MSCCODE collects what the taps
 * hand on, and across all four taps exactly one code, carrying the order JSON, is expected. The
 * receiver is registered as not exported, which still catches sendMSCCode's broadcast because that
 * broadcast is limited to the app's own package.
 */
package com.hyphenate.easeui.widget;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.R;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;

import java.util.ArrayList;
import java.util.List;

import klr.tool.MSCTool;

import com.lorlalin.fengshangquan.ServerTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * The chat host's part for order messages: makes messages, asks OrderInfoPresenter for their rows,
 * shows them and taps them, printing what each shows. Run: mvn -q test -Dtest=OrderChatExampleTest
 */
public class OrderChatExampleTest extends ServerTestBase {

	static final String ORDER = "{\"img\":\"/files/thumb.png\",\"name\":\"一对一咨询\",\"price\":\"50\",\"duration\":\"30\"}";

	/**
	 * A null order leaves message_orderinfo unset, so the row has no order to read.
	 */
	static EMMessage message(EMMessage.Direct direct, EMMessage.Status status, String order) {
		EMMessage message = new EMMessage(direct);
		message.setStatus(status);
		if (order != null) {
			message.setAttribute("message_orderinfo", order);
		}
		return message;
	}

	/**
	 * The status part comes from the row's children: spinner when child 1 is visible, else status
	 * icon when child 2 is, else neither.
	 */
	static String shown(EaseChatRow row) {
		String status = row.getChildAt(1).getVisibility() == View.VISIBLE ? "spinner"
				: row.getChildAt(2).getVisibility() == View.VISIBLE ? "status icon" : "neither";
		String picture = ((ImageView) row.findViewById(R.id.order_img)).getDrawable() == null ? "no picture" : "picture";
		return picture + " | " + ((TextView) row.findViewById(R.id.order_name)).getText() + " | "
				+ ((TextView) row.findViewById(R.id.order_info)).getText() + " | " + status;
	}

	@Test
	public void orderRowsShowTheOrderAndTheirStatusAndAReceivedOneHandsItsTapOn() throws Exception {
		Activity chat = Robolectric.buildActivity(Activity.class).setup().get();
		final List<String> codes = new ArrayList<String>();
		chat.registerReceiver(new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				codes.add(intent.getStringExtra("code"));
			}
		}, new IntentFilter(MSCTool.MSCCODE), Context.RECEIVER_NOT_EXPORTED);
		// The cases are a received and a sent message with a valid order, a received one with no
		// order, and a sent one whose attribute is not JSON.
		EMMessage[] messages = {
				message(EMMessage.Direct.RECEIVE, EMMessage.Status.SUCCESS, ORDER),
				message(EMMessage.Direct.SEND, EMMessage.Status.INPROGRESS, ORDER),
				message(EMMessage.Direct.RECEIVE, EMMessage.Status.CREATE, null),
				message(EMMessage.Direct.SEND, EMMessage.Status.FAIL, "不是JSON")};
		// The info joins price and duration: price 50 and duration 30 give 50元30分钟. Rows without a
		// readable order show a placeholder name and empty info.
		String[] expected = {"picture | 一对一咨询 | 50元30分钟 | neither", "picture | 一对一咨询 | 50元30分钟 | spinner",
				"no picture | 收到了订单 |  | spinner", "no picture | 发出了订单 |  | status icon"};
		OrderInfoPresenter presenter = new OrderInfoPresenter();
		LinearLayout list = new LinearLayout(chat);
		list.setOrientation(LinearLayout.VERTICAL);
		chat.setContentView(list);
		for (int i = 0; i < messages.length; i++) {
			EaseChatRow row = presenter.createChatRow(chat, messages[i], i, null);
			row.setUpView(messages[i], i);
			list.addView(row);
			// The first two characters, pi or no, let waitFor wait until the picture has arrived
			// or, for rows without one, pass at once.
			final String picture = expected[i].substring(0, 2);
			waitFor(() -> shown(row).startsWith(picture));
			// The pause and settle give the row time for later updates before its text is
			// compared.
			Thread.sleep(300);
			settle();
			System.out.println(messages[i].direct() + " " + messages[i].status() + ": " + shown(row));
			assertEquals(expected[i], shown(row));
			// Every row is tapped, and idling the main looper delivers any broadcast before codes
			// is printed.
			row.performClick();
			shadowOf(Looper.getMainLooper()).idle();
			System.out.println("  tapped, handed on: " + codes);
		}
		assertEquals(1, codes.size());
		// Escaped slashes in the handed-on JSON are turned back into plain ones before comparing
		// with ORDER.
		assertEquals("订单详情" + ORDER, codes.get(0).replace("\\/", "/"));
	}
}
