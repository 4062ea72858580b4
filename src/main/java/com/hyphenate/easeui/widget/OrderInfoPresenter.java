/*
 * Plugs order-info messages into the chat list. onCreateChatRow hands each message to a
 * WidgetServer row for display, and onBubbleClick reacts to taps on the bubble. Both read the same
 * "message_orderinfo" string attribute and parse it as JSON.
 */
package com.hyphenate.easeui.widget;

import android.content.Context;
import android.widget.BaseAdapter;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;
import com.hyphenate.easeui.widget.presenter.EaseChatRowPresenter;
import com.hyphenate.exceptions.HyphenateException;

import klr.mode.MSCJSONObject;
import klr.tool.MSCTool;

import org.json.JSONException;

public class OrderInfoPresenter extends EaseChatRowPresenter{

    @Override
    protected EaseChatRow onCreateChatRow(Context cxt, EMMessage message, int position, BaseAdapter adapter) {
        return new WidgetServer(cxt,message, position, adapter);
    }

    @Override
    public void onBubbleClick(EMMessage message) {
        // Only received order messages react to a tap; taps on messages sent from this side do
        // nothing.
        if(message.direct()== EMMessage.Direct.RECEIVE){
            try {
                // If the attribute read fails or its JSON does not parse, a catch below only
                // prints the stack trace, so the tap is silently ignored.
                MSCTool.sendMSCCode("订单详情"+new MSCJSONObject(message.getStringAttribute("message_orderinfo")).toString());
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (HyphenateException e) {
                e.printStackTrace();
            }
        }
    }
}
