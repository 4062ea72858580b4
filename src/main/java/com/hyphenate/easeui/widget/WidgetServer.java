/*
 * Renders one order-info chat bubble. onInflateView picks a received or sent layout by message
 * direction. onFindViewById then caches the image and two text views from that layout, so it must
 * run after inflation. onSetUpView fills them from the JSON in the "message_orderinfo" attribute.
 * onViewUpdate maps the message's send status onto the inherited progress bar and status icon.
 */
package com.hyphenate.easeui.widget;

import android.content.Context;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.R;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;
import com.hyphenate.exceptions.HyphenateException;

import klr.mode.MSCJSONObject;
import klr.tool.ZRBitmapTool;

import org.json.JSONException;

public class WidgetServer extends EaseChatRow {
    private ImageView img;
    private TextView name;
    private TextView info;
public WidgetServer(Context context, EMMessage message, int position,
		BaseAdapter adapter) {
	super(context, message, position, adapter);
}


@Override
protected void onInflateView() {
     // Received and sent bubbles use different layouts, but both need order_img, order_name and
     // order_info, or onFindViewById leaves the fields null.
     inflater.inflate(message.direct() == EMMessage.Direct.RECEIVE ? R.layout.ease_row_received_orderinfo: R.layout.ease_row_send_orderinfo, this);
}

@Override
protected void onFindViewById() {
	img = findViewById(R.id.order_img);
	name = findViewById(R.id.order_name);
	info = findViewById(R.id.order_info);
}

@Override
public void onSetUpView() {
	try {
	    MSCJSONObject json=new MSCJSONObject(message.getStringAttribute("message_orderinfo"));
	    ZRBitmapTool.display(img,json.optString("img"));
	    name.setText(json.optString("name"));
	    // Price and duration are joined with unit suffixes; price "30" and duration "45" show as
	    // "30元45分钟". Absent keys become empty strings through optString, which gives "元分钟".
	    info.setText(json.optString("price")+"元"+json.optString("duration")+"分钟");
	    if(message.direct() == EMMessage.Direct.RECEIVE){
	        //你收到了订单信息
        }else{
            //你发出了订单信息
        }
        // Returning here skips the fallback below, so the fallback runs only when reading or
        // parsing the attribute threw.
        return;
    } catch (JSONException e) {
        e.printStackTrace();
    } catch (HyphenateException e) {
        e.printStackTrace();
    }
    // Fallback text when the order attribute is missing or malformed
    if(message.direct() == EMMessage.Direct.RECEIVE){
        name.setText("收到了订单");
    }else{
        name.setText("发出了订单");
    }
}


@Override
protected void onViewUpdate(EMMessage msg) {
	// Statuses not listed leave the progress bar and status icon as they were.
	switch (msg.status()) {
	case CREATE:
		onMessageCreate();
		break;
	case SUCCESS:
		onMessageSuccess();
		break;
	case FAIL:
		onMessageError();
		break;
	case INPROGRESS:
		onMessageInProgress();
		break;
	default:
		break;
	}
}

private void onMessageCreate() {
    progressBar.setVisibility(View.VISIBLE);
    statusView.setVisibility(View.GONE);
}

private void onMessageSuccess() {
    progressBar.setVisibility(View.GONE);
    statusView.setVisibility(View.GONE);
}


/**
 * CREATE and INPROGRESS both show the spinner, and only FAIL shows the status icon.
 */
private void onMessageError() {
    progressBar.setVisibility(View.GONE);
    statusView.setVisibility(View.VISIBLE);
}


private void onMessageInProgress() {
    progressBar.setVisibility(View.VISIBLE);
    statusView.setVisibility(View.GONE);
}

}
