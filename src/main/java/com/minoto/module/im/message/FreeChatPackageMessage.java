/*
 * Custom RongIM message "Health:FreeChat" with flag 3 that carries a free-chat package's status
 * and free count, both as strings. encode writes "status" and "free_count", plus "extra" when
 * extra is non-empty. The byte-array constructor reads back only status and free_count. The parcel
 * form carries extra, status and freeCount in that fixed order, and the Parcel constructor reads
 * them back in the same order.
 */
package com.minoto.module.im.message;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.xn.utils.XNLog;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 自定义免费聊天礼包消息
 */
@MessageTag(value = "Health:FreeChat", flag = 3)
public class FreeChatPackageMessage extends MessageContent {


    /**
     * Stored as a string; the provider compares it with "1" and "2", and any other value is
     * displayed as not yet claimed.
     */
    private String status; //状态（0：未领取，1：已领取，2：已过期）
    private String freeCount;


    /**
     * optString yields "" for a missing key. If the bytes fail to parse, both fields stay null.
     */
    public FreeChatPackageMessage(byte[] data) {
        String jsonStr = null;
        try {
            jsonStr = new String(data, StandardCharsets.UTF_8);
            JSONObject jsonObj = new JSONObject(jsonStr);
            status = jsonObj.optString("status");
            freeCount = jsonObj.optString("free_count");
        } catch (Exception e) {
            XNLog.e("PokeMessage parse error:" + e.toString());
        }
    }


    private FreeChatPackageMessage() {

    }

    public FreeChatPackageMessage(Parcel in) {
        // Read order must match writeToParcel: extra first, then status, then freeCount, or the
        // fields come back swapped.
        setExtra(ParcelUtils.readFromParcel(in));
        status = ParcelUtils.readFromParcel(in);
        freeCount = ParcelUtils.readFromParcel(in);

    }

    /**
     * 消息创建方法
     * @param status 状态
     */
    public static FreeChatPackageMessage obtain(String status, String freeCount) {
        FreeChatPackageMessage model = new FreeChatPackageMessage();
        model.status = status;
        model.freeCount = freeCount;
        return model;
    }

    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();
        try {
            // Extra is written only when non-empty, so a message without extra encodes just the
            // two fields.
            if(!TextUtils.isEmpty(getExtra())){
                jsonObj.put("extra", getExtra());
            }
            jsonObj.put("status", status);
            jsonObj.put("free_count", freeCount);
            return jsonObj.toString().getBytes(StandardCharsets.UTF_8);
        } catch (JSONException e) {
            e.printStackTrace();
            XNLog.e("PokeMessage encode error:" + e.toString());
        }
        return null;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes extra, status, freeCount; the Parcel constructor depends on this exact order.
        ParcelUtils.writeToParcel(dest, getExtra());
        ParcelUtils.writeToParcel(dest,status);
        ParcelUtils.writeToParcel(dest, freeCount);
    }

    public static final Creator<FreeChatPackageMessage> CREATOR = new Creator<FreeChatPackageMessage>() {

        @Override
        public FreeChatPackageMessage createFromParcel(Parcel source) {
            return new FreeChatPackageMessage(source);
        }

        @Override
        public FreeChatPackageMessage[] newArray(int size) {
            return new FreeChatPackageMessage[size];
        }
    };

    public String getStatus() {
        return status;
    }

    public String getFreeCount() {
        return freeCount;
    }

    public int describeContents() {
        return 0;
    }
}
