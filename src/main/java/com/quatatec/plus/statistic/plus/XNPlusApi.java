package com.quatatec.plus.statistic.plus;

import android.content.Context;
import android.content.SharedPreferences;

import com.valrivel.assemadbase.utils.ContextUtils;

import java.util.UUID;

/**
 * 统计 SDK 接口：子类给出标签；getUuid 为本机安装的统计 uuid（首次生成后保存），getOaid 为设备 OAID（此处拿不到时为空）
 */
public abstract class XNPlusApi {
    public abstract XNPlusTag getTag();

    public String getOaid() {
        return "";
    }

    public String getUuid() {
        Context context = ContextUtils.getContext();
        if (context == null) {
            return "";
        }
        SharedPreferences sp = context.getSharedPreferences("xn_plus", Context.MODE_PRIVATE);
        String uuid = sp.getString("uuid", "");
        if (uuid.isEmpty()) {
            uuid = UUID.randomUUID().toString().replace("-", "");
            sp.edit().putString("uuid", uuid).apply();
        }
        return uuid;
    }
}
