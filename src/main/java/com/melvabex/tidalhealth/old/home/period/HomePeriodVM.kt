/*
 * Loads the home screen's period summary into `homePeriod` and sends period edits to the server.
 * When logged out, no request is made and the result comes from `HomePeriodUseCase`'s local data.
 * When logged in, the period is fetched through `RecordRepository` and its dates are copied into
 * `MineManager.currentPeriod`, and `periodId` is remembered. If today falls inside the last
 * period, the health detail is fetched first so the view object can reflect whether a flow rate
 * was recorded. Start, end and delete edits all go through `loadHandlerHeath` and report back
 * through a callback instead of the LiveData.
 */
package com.melvabex.tidalhealth.old.home.period

import androidx.lifecycle.MediatorLiveData

import com.melvabex.tidalhealth.old.home.period.vo.HomePeriodVO
import com.renlatra.record.main.repository.remote.RecordAPI
import com.renlatra.common.Session
import com.renlatra.mine.MineManager
import com.renlatra.record.main.repository.RecordRepository
import com.renlatra.record.main.repository.remote.resp.PeriodData
import com.minoto.http.NetWorkConfig
import com.minoto.http.RetrofitException
import com.minoto.mvvm.CommonViewModel
import com.xn.framework.vo.Resource
import com.xn.utils.XNLog

import io.reactivex.android.schedulers.AndroidSchedulers

import java.text.SimpleDateFormat
import java.util.Date

class HomePeriodVM : CommonViewModel() {

    companion object {
        const val TAG = "HomePeriodVM"
    }

    /**
     * Carries loading, success with the built view object, or fail with code -1 and a message.
     */
    val homePeriod = MediatorLiveData<Resource<HomePeriodVO>>()

    private var useCase = HomePeriodUseCase()
    /**
     * Set only by a successful logged-in load and sent with delete and end edits; while it is
     * empty, `loadHandlerHeath` leaves `periodId` out of the request.
     */
    private var periodId = ""

    /**
     * Number of entries in the last server list; 0 when the list is null, and left unchanged when
     * the response has no period.
     */
    var currentPeriodRecordSize = 0

    fun getRecordChoiceStartDate(): Date {
        return useCase.recordChoiceStartDate
    }

    fun getPeriodStartDate():Date{
        return useCase.getPeriodStartDate()
    }

    fun loadPeriodInfo() {
        // Logged-out path: with no locally stored start it fails at once, otherwise it runs
        // `offline()` and checks the start again.
        if (!Session.isLogin()) {
            if (useCase.getPeriodStart().isEmpty()) {
                homePeriod.value = Resource.fail(-1, "无经期设置记录")
                return
            }
            useCase.offline()
            // If the start is still empty after `offline()`, nothing is emitted and `homePeriod`
            // keeps its previous value.
            if (useCase.getPeriodStart().isNullOrEmpty()) {
                return
            }
            homePeriod.value = Resource.success(useCase.genHomePeriodVO())
            return
        }

        // Emitted before the request so observers can show a pending state.
        homePeriod.value = Resource.loading()
        RecordRepository().loadPeriod().observeForever {
            if (it.isSuccessful) {
                handlerPeriodList(it.data!!)
            } else {
                homePeriod.value = Resource.fail(-1, it.msg)
            }
        }
    }

    private fun handlerPeriodList(periodData: PeriodData) {
        val period = periodData.copyToPeriod()
        if (period == null) {
            //无经期的情况
            homePeriod.value = Resource.fail(-1, "无经期记录")
            return
        }

        currentPeriodRecordSize = periodData.list?.size ?: 0

        with(MineManager.currentPeriod) {
            lastPeriodStart = period.lastPeriodStart
            lastPeriodEnd = period.lastPeriodEnd
            forecastStartDate = period.forecastStartDate
            forecastEndDate = period.forecastEndDate
            this@HomePeriodVM.periodId = period.periodId
            XNLog.d(TAG, toString())

            // Dates are compared by day: `now` is formatted and parsed again to drop the time of
            // day, so any hour on the end day parses to midnight, equals `endDate`, and counts as
            // inside the period.
            val sdf = SimpleDateFormat("yyyy-MM-dd")
            val startDate = sdf.parse(period.lastPeriodStart)!!
            val endDate = sdf.parse(period.lastPeriodEnd)!!
            val now = sdf.parse(sdf.format(Date()))!!

            // Outside the last period the view object is built at once; inside it, the flow-rate
            // flag must be fetched first.
            if (now.time < startDate.time || now.time > endDate.time) {
                homePeriod.value = Resource.success(useCase.genHomePeriodVO())
            } else {
                loadRateOfFlowAndNotify()
            }
        }
    }

    private fun loadRateOfFlowAndNotify() {
        val recordAPI = NetWorkConfig.create(RecordAPI::class.java)
        val params = HashMap<String, String>()
        params["date"] = useCase.nowDateStr()
        params["periodType"] = "-1"
        // Sends the account mode from `MineManager` as text alongside today's date and
        // `periodType` -1.
        params["accountMode"] = MineManager.modelType.toString()

        val disposable = recordAPI.requestHealthDetail(params)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                if (it.isSuccess) {
                    XNLog.d(TAG, "date:${useCase.nowDateStr()} ${it.data?.hasRecordRateOfFlow() == true}")
                    // The flag is stored in the use case before `genHomePeriodVO` runs, so the new
                    // view object reflects it; a null `data` counts as no record.
                    useCase.setHasRecordRateOfFlow(it.data?.hasRecordRateOfFlow() == true)
                    homePeriod.value = Resource.success(useCase.genHomePeriodVO())
                } else {
                    homePeriod.value = Resource.fail(-1, it.msg ?: "")
                }
            }, {
                // Transport and parse errors are turned into a message by `RetrofitException` and
                // emitted as a failure.
                with(RetrofitException.retrofitException(it)) {
                    homePeriod.value = Resource.fail(-1, errorMsg)
                }
            })
        addDisposable(disposable)

    }


    /**
     * Delete sends the stored period start as both start and end, with `opsType` "1" and the
     * current `periodId`.
     */
    fun loadDeleteHearth(call: (Resource<String>) -> Unit) {
        loadHandlerHeath(
            useCase.getPeriodStart(),
            useCase.getPeriodStart(),
            "1",
            periodId,
            call
        )
    }

    /**
     * Ending keeps the stored start, sets the new end and uses `opsType` "0" with the current
     * `periodId`.
     */
    fun loadPeriodEnd(end: String, call: (Resource<String>) -> Unit) {
        loadHandlerHeath(useCase.getPeriodStart(), end, "0", periodId, call)
    }

    /**
     * Starting derives the end from the current period's `genPeriodEnd` and sends no `periodId`.
     */
    fun loadPeriodStart(start: String, call: (Resource<String>) -> Unit) {
        loadHandlerHeath(start, MineManager.getCurrentPeriod().genPeriodEnd(start), "0", null, call)
    }

    fun getPeriodOperation() = useCase.getPeriodOperation()

    /**
     * Builds the form for `requestAddPeriod` and maps a success to `Resource.success("")`, a
     * server failure to its message, and any thrown error to a fixed network-error message.
     */
    private fun loadHandlerHeath(
        start: String,
        end: String,
        type: String,
        periodId: String?,
        call: (Resource<String>) -> Unit
    ) {
        val retrofitService = NetWorkConfig.createService()
        val params = HashMap<String, String>()

        params["startDate"] = start
        params["endDate"] = end
        params["opsType"] = type

        if (!periodId.isNullOrEmpty()) {
            params["periodId"] = periodId
        }
        val disposable = retrofitService.requestAddPeriod(params)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                if (it.isSuccess) {
                    call(Resource.success(""))
                } else {
                    call(Resource.fail(-1, it.msg))
                }

            }, {
                call(Resource.fail(-1, "网络异常"))
            })
        addDisposable(disposable)
    }


}
