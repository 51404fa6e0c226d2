/*
 * Custom RongIM message content tagged "Health:FreeChatNtf" with flag 1 that carries a single
 * integer count. Senders build it through obtain, and encode writes it as a JSON object such as
 * {"count":3} in UTF-8. The byte-array constructor reads that JSON back. The Parcel constructor
 * and CREATOR carry the count alone across process boundaries.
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

@MessageTag(value = "Health:FreeChatNtf", flag = 1)
public class FreeChatNtfMessage extends MessageContent {

    /**
     * Defaults to 0 and stays 0 when the JSON has no usable "count", because optInt falls back to
     * 0; {"count":3} yields 3 and {} yields 0.
     */
    public int count = 0;

    public int getCount() {
        return count;
    }

    /**
     * Private so that outside code builds instances through obtain.
     */
    private FreeChatNtfMessage(){

    }

    public FreeChatNtfMessage(Parcel in) {
        count = ParcelUtils.readIntFromParcel(in);
    }

    public FreeChatNtfMessage(byte[] data) {
        String jsonStr = null;
        try {
            jsonStr = new String(data, StandardCharsets.UTF_8);
            JSONObject jsonObj = new JSONObject(jsonStr);
            count = jsonObj.optInt("count");
        } catch (Exception e) {
            // Any decoding or parse failure is only logged, so count keeps its default of 0.
            XNLog.e("PokeMessage parse error:" + e.toString());
        }
    }


    /**
     * 消息创建方法
     * @param count 数量
     */
    public static FreeChatNtfMessage obtain(int count) {
        FreeChatNtfMessage model = new FreeChatNtfMessage();
        model.count = count;
        return model;
    }

    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("count", count);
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
        // The parcel holds just the count, which is the one value the Parcel constructor reads
        // back.
        ParcelUtils.writeToParcel(dest,count);
    }

    public static final Parcelable.Creator<FreeChatNtfMessage> CREATOR = new Creator<FreeChatNtfMessage>() {

        @Override
        public FreeChatNtfMessage createFromParcel(Parcel source) {
            return new FreeChatNtfMessage(source);
        }

        @Override
        public FreeChatNtfMessage[] newArray(int size) {
            return new FreeChatNtfMessage[size];
        }
    };

    public int describeContents() {
        return 0;
    }
}
