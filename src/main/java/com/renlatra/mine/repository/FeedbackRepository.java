/*
 * Thin layer over the leave-message endpoints. The two list calls pass their paging arguments
 * straight through, and insert packs its arguments into a map that is sent as the request body.
 */
package com.renlatra.mine.repository;

import androidx.lifecycle.LiveData;

import com.renlatra.base.network.API;
import com.renlatra.base.network.v1.ResponseResult;
import com.renlatra.mine.repository.remote.FeedbackApi;
import com.renlatra.mine.repository.resp.RecordList;
import com.renlatra.mine.vo.LeaveMsgInfo;

import java.util.HashMap;

public class FeedbackRepository {

    private FeedbackApi api;

    public FeedbackRepository() {
        this.api = API.INSTANCE.v1(FeedbackApi.class);
    }

    public LiveData<ResponseResult<RecordList<LeaveMsgInfo>>> commonList(int pageNum, int pageSize) {
        return api.commonList(pageNum, pageSize);
    }

    public LiveData<ResponseResult<RecordList<LeaveMsgInfo>>> historyList(int pageNum, int pageSize) {
        return api.historyList(pageNum, pageSize);
    }

    public LiveData<ResponseResult<Object>> insert(String leaveMessage, int accountMode) {
        // These keys become the body's field names, so renaming one changes the request sent.
        HashMap<String, Object> map = new HashMap<>();
        map.put("leaveMessage", leaveMessage);
        map.put("accountMode", accountMode);
        return api.insert(map);
    }

}
