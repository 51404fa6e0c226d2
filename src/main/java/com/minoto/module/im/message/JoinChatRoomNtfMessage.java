/*
 * Custom RongIM message "Health:ChatRoomNtf" with flag 3 that carries the nickname of a user who
 * joined. Senders build it through obtain, and encode writes it as {"userName": ...} in UTF-8. The
 * byte-array constructor reads that JSON back. The Parcel constructor and CREATOR carry just the
 * name string.
 */
package com.minoto.module.im.message;

import android.os.Parcel;
import android.os.Parcelable;

import com.xn.utils.XNLog;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

@MessageTag(value = "Health:ChatRoomNtf", flag = 3)
public class JoinChatRoomNtfMessage extends MessageContent {

    /**
     * Defaults to an empty string, which the provider treats as a cue to hide the row.
     */
    public String userName = "";

    public String getUserName() {
        return userName;
    }

    /**
     * Private so that outside code builds instances through obtain.
     */
    private JoinChatRoomNtfMessage(){

    }

    public JoinChatRoomNtfMessage(Parcel in) {
        userName = ParcelUtils.readFromParcel(in);
    }

    public JoinChatRoomNtfMessage(byte[] data) {
        String jsonStr = null;
        try {
            jsonStr = new String(data, StandardCharsets.UTF_8);
            JSONObject jsonObj = new JSONObject(jsonStr);
            // optString gives "" when "userName" is missing, and a parse failure also leaves the
            // "" default in place.
            userName = jsonObj.optString("userName");
        } catch (Exception e) {
            XNLog.e("PokeMessage parse error:" + e.toString());
        }
    }


    /**
     * 消息创建方法
     * @param userName 昵称
     */
    public static JoinChatRoomNtfMessage obtain(String userName) {
        JoinChatRoomNtfMessage model = new JoinChatRoomNtfMessage();
        model.userName = userName;
        return model;
    }

    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("userName", userName);
            return jsonObj.toString().getBytes(StandardCharsets.UTF_8);
        } catch (JSONException e) {
            e.printStackTrace();
            XNLog.e("PokeMessage encode error:" + e.toString());
        }
        // Reached only when put throws, in which case no bytes are produced.
        return null;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parcel holds only the name, which is the single value the Parcel constructor reads
        // back.
        ParcelUtils.writeToParcel(dest,userName);
    }

    public static final Parcelable.Creator<JoinChatRoomNtfMessage> CREATOR = new Creator<JoinChatRoomNtfMessage>() {

        @Override
        public JoinChatRoomNtfMessage createFromParcel(Parcel source) {
            return new JoinChatRoomNtfMessage(source);
        }

        @Override
        public JoinChatRoomNtfMessage[] newArray(int size) {
            return new JoinChatRoomNtfMessage[size];
        }
    };

    public int describeContents() {
        return 0;
    }
}
