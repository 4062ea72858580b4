package com.hyphenate.easeui.widget.presenter;

import android.content.Context;
import android.view.View;
import android.widget.BaseAdapter;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;

/**
 * Stand-in for the chat UI's row presenter (the SDK is not served here): makes the row of a
 * message and hands a tap on it to onBubbleClick.
 */
public abstract class EaseChatRowPresenter {

	public EaseChatRow createChatRow(Context context, final EMMessage message, int position, BaseAdapter adapter) {
		EaseChatRow row = onCreateChatRow(context, message, position, adapter);
		row.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onBubbleClick(message);
			}
		});
		return row;
	}

	protected abstract EaseChatRow onCreateChatRow(Context cxt, EMMessage message, int position, BaseAdapter adapter);

	public void onBubbleClick(EMMessage message) {
	}
}
