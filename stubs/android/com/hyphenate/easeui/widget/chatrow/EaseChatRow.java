package com.hyphenate.easeui.widget.chatrow;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.hyphenate.chat.EMMessage;

/**
 * Stand-in for the chat UI's row (the SDK is not served here). A row inflates its content
 * (onInflateView), finds its views (onFindViewById) and gets a sending spinner and a status icon
 * after its content; setUpView shows a message in it.
 */
public abstract class EaseChatRow extends LinearLayout {

	protected LayoutInflater inflater;
	protected EMMessage message;
	protected int position;
	protected BaseAdapter adapter;
	protected ProgressBar progressBar;
	protected ImageView statusView;

	public EaseChatRow(Context context, EMMessage message, int position, BaseAdapter adapter) {
		super(context);
		this.message = message;
		this.position = position;
		this.adapter = adapter;
		inflater = LayoutInflater.from(context);
		onInflateView();
		progressBar = new ProgressBar(context);
		statusView = new ImageView(context);
		statusView.setImageResource(android.R.drawable.stat_notify_error);
		addView(progressBar);
		addView(statusView);
		onFindViewById();
	}

	/** Shows the message: the content, then its status. */
	public void setUpView(EMMessage message, int position) {
		this.message = message;
		this.position = position;
		onSetUpView();
		onViewUpdate(message);
	}

	protected abstract void onInflateView();

	protected abstract void onFindViewById();

	protected abstract void onSetUpView();

	protected abstract void onViewUpdate(EMMessage msg);
}
