/*
 * Pages through the history list of left messages. The base class sets willLoadPage on refresh or
 * load-more, then loadList requests that page with size 20. Each response is posted to history as
 * a record list or as a failure code and message.
 */
package com.renlatra.mine.vm;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.renlatra.base.network.v1.ResponseResult;
import com.renlatra.base.ui.BaseListViewModel;
import com.renlatra.mine.repository.FeedbackRepository;
import com.renlatra.mine.repository.resp.RecordList;
import com.renlatra.mine.vo.LeaveMsgInfo;
import com.xn.framework.vo.Resource;

import java.util.ArrayList;

public class HistoryLeaveVM extends BaseListViewModel {
    private FeedbackRepository repository = new FeedbackRepository();
    private MutableLiveData<Resource<ArrayList<LeaveMsgInfo>>> history = new MutableLiveData<>();

    public MutableLiveData<Resource<ArrayList<LeaveMsgInfo>>> getLiveData() {
        return history;
    }

    @Override
    public void pullToRefresh() {
        super.pullToRefresh();
        loadList();
    }

    @Override
    public void pullToUp() {
        // The base class runs first, so the request reads whatever page it set for loading more.
        super.pullToUp();
        loadList();
    }

    private void loadList() {
        repository.historyList(willLoadPage, 20)
                .observeForever(new Observer<ResponseResult<RecordList<LeaveMsgInfo>>>() {
                    @Override
                    public void onChanged(ResponseResult<RecordList<LeaveMsgInfo>> result) {
                        if (result.isSuccessful()) {
                            // 20 is both the requested size and the threshold: a full page of 20
                            // passes false, a partial one such as 7 passes true.
                            notifyCurrentPageUpdated(result.getData().getRecords().size() < 20);
                            history.setValue(Resource.success(result.getData().getRecords()));
                        } else {
                            history.setValue(Resource.fail(result.getCode(), result.getMsg()));
                        }
                    }
                });
    }

}
