/*
 * Loads a paged list of feedback records and submits new feedback, publishing both outcomes as
 * Resource values. Paging state lives in BaseListViewModel: pullToRefresh and pullToUp let the
 * base class act first, then loadList fetches willLoadPage with a page size of 20 and reports
 * whether the page came back short. Submission sends the message with MineManager's model, closes
 * the shared progress dialog, then posts true or the failure code and message.
 */
package com.renlatra.mine.vm;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.renlatra.base.network.v1.ResponseResult;
import com.renlatra.base.ui.BaseListViewModel;
import com.renlatra.base.utils.MyProgressUtils;
import com.renlatra.mine.MineManager;
import com.renlatra.mine.repository.FeedbackRepository;
import com.renlatra.mine.repository.resp.RecordList;
import com.renlatra.mine.vo.LeaveMsgInfo;
import com.xn.framework.vo.Resource;

import java.util.ArrayList;

public class FeedBackVM extends BaseListViewModel {
    private FeedbackRepository repository = new FeedbackRepository();
    private MutableLiveData<Resource<ArrayList<LeaveMsgInfo>>> feedback = new MutableLiveData<>();
    private MutableLiveData<Resource<Object>> submit = new MutableLiveData<>();

    public MutableLiveData<Resource<ArrayList<LeaveMsgInfo>>> getLiveData() {
        return feedback;
    }

    public MutableLiveData<Resource<Object>> getSubmit() {
        return submit;
    }

    @Override
    public void pullToRefresh() {
        // The super call runs before loadList, so willLoadPage already holds whatever page the
        // base class set for a refresh.
        super.pullToRefresh();
        loadList();
    }

    @Override
    public void pullToUp() {
        super.pullToUp();
        loadList();
    }

    private void loadList() {
        repository.commonList(willLoadPage, 20)
                .observeForever(new Observer<ResponseResult<RecordList<LeaveMsgInfo>>>() {
                    @Override
                    public void onChanged(ResponseResult<RecordList<LeaveMsgInfo>> result) {
                        if (result.isSuccessful()) {
                            // The flag is true when fewer than the 20 requested records arrive: 12
                            // records give true, exactly 20 give false.
                            notifyCurrentPageUpdated(result.getData().getRecords().size() < 20);
                            feedback.setValue(Resource.success(result.getData().getRecords()));
                        } else {
                            feedback.setValue(Resource.fail(result.getCode(), result.getMsg()));
                        }
                    }
                });
    }


    /**
     * 提交
     */
    public void requestSetFeedback(String msg) {
        repository.insert(msg, MineManager.INSTANCE.getModel()).observeForever(new Observer<ResponseResult<Object>>() {
            @Override
            public void onChanged(ResponseResult<Object> result) {
                // Closed ahead of both branches, so the dialog goes away on success and on failure
                // alike.
                MyProgressUtils.INSTANCE.closeProgressDialog();
                if (result.isSuccessful()) {
                    submit.setValue(Resource.success(true));
                } else {
                    submit.setValue(Resource.fail(result.getCode(), result.getMsg()));
                }
            }
        });
    }
}
