/*
 * Bottom-sheet dialog that lets the user rate menstrual flow and pain on two five-step rating bars
 * and uploads each chosen rating as its own health record. Each bar's progress picks a label from
 * a five-entry array, and a progress of -1 means the bar was left unset. On confirm, the flow
 * record is uploaded first, and the pain record is uploaded only after that succeeds. The listener
 * is notified and the dialog dismissed only when both steps succeed, and any failure shows a
 * toast.
 */
package com.melvabex.tidalhealth.old.home.period.dialog

import com.renlatra.tree.ui.widget.BaseBottomDialogFragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.melvabex.common.util.DateUtil
import com.melvabex.tidalhealth.R
import com.melvabex.tidalhealth.databinding.PickPeriodInfDialogBinding
import com.melvabex.tidalhealth.old.home.common.SuperRatingBar
import com.hjq.toast.ToastUtils
import com.minoto.http.NetWorkConfig
import com.minoto.http.RetrofitException
import com.xn.framework.vo.Resource
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.Date

class PickPeriodInfoDialogFragment: BaseBottomDialogFragment() {

    /**
     * Assigned in onCreateView, which runs before onViewCreated reads it.
     */
    private lateinit var binding: PickPeriodInfDialogBinding
    var listener: OnPickPeriodInfoListener? = null
    /**
     * Indexed directly by the flow bar's progress, so the entry order must match the bar's steps.
     */
    private val flows = arrayOf("月经量很少","月经量偏少","月经量正常","月经量偏多","月经量很多")
    private val light = arrayOf("基本不痛","轻微痛","很痛","非常痛","痛死了")


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = PickPeriodInfDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    fun setParams(listener: OnPickPeriodInfoListener){
        this.listener = listener
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.mCancelImg .setOnClickListener {
            dismiss()
        }

        //月经流量
        binding.mFlowRatingBar.max = 5
        binding.mFlowRatingBar.checkedDrawable = R.drawable.pick_ic_period_checked
        binding.mFlowRatingBar.normalDrawable = R.drawable.pick_ic_period_normal
        binding.mFlowRatingBar.setOnProgressChangedListener(object :SuperRatingBar.OnProgressChangedListener{
            override fun onProgressChanged(progress: Int) {
                // A negative progress clears the selection, so the title goes back to its default
                // text.
                if (progress >= 0){
                    binding.mFlowTitleLabel.text = flows[progress]
                }else{
                    binding.mFlowTitleLabel.text = "月经流量"
                }
            }
        })

        //痛经程度
        binding.mLightningRatingBar.max = 5
        binding.mLightningRatingBar.checkedDrawable = R.drawable.pic_ic_period_lightning_checked
        binding.mLightningRatingBar.normalDrawable = R.drawable.pic_ic_period_lightning_normal
        binding.mLightningRatingBar.setOnProgressChangedListener(object :SuperRatingBar.OnProgressChangedListener{
            override fun onProgressChanged(progress: Int) {
                if (progress >= 0){
                    binding.mLightLabel.text = light[progress]
                }else{
                    binding.mLightLabel.text = "痛经程度"
                }
            }
        })



        //提交
        binding.mConfirmImg.setOnClickListener {
            val flowProgress = binding.mFlowRatingBar.progress
            val lightProgress = binding.mLightningRatingBar.progress
            // An unset bar is skipped rather than uploaded.
            val isFlowUpload = flowProgress != -1
            val isLightUpload = lightProgress != -1

            // The uploads are chained: the type "200" upload starts only inside the success branch
            // of the type "100" upload, so a failed first upload stops the second. The id is
            // offset by progress, so a flow progress of 2 sends "131".
            record(isFlowUpload,"100",(129 + flowProgress).toString()){
                if (it.isSuccessful){
                    record(isLightUpload,"200",(134 + lightProgress).toString()){
                        if (it.isSuccessful){
                            // Reached only when both records were uploaded or skipped.
                            listener?.onPickPeriodInfoSuccess()
                            dismiss()
                        }else{
                            ToastUtils.show(it.msg)
                        }
                    }
                }else{
                    ToastUtils.show(it.msg)
                }
            }

        }
    }

    /**
     * 上传单项生理状态记录，不需上传时直接回调成功
     */
    fun record(isUpload: Boolean, type: String, id: String,call: (Resource<String>) -> Unit){
        // A skipped upload reports success with empty data, so a chained caller still moves on to
        // its next step.
        if (!isUpload){
           call(Resource.success(""))
            return
        }
        val apis = NetWorkConfig.createService()
        val map = HashMap<String, Any>()
        // Today's date, with an empty string if formatting returns null.
        map["date"] = DateUtil.format(Date(),"yyyy-MM-dd") ?: ""
        map["type"] = type
        map["physiologicalStateIds"] = arrayOf(id)
        map["remake"] = ""
        // Results are observed on the main thread, so call may update views and show toasts.
        apis.requestAddSingleHealth(map)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                if (it.isSuccess){
                    call(Resource.success(""))
                }else{
                    // A failure reported by the server is passed on with code -1 and the server's
                    // message.
                    call(Resource.fail(-1,it.msg))
                }

            }) {
                // Network and HTTP errors are converted to a readable message with the same -1
                // code.
                call(Resource.fail(-1,RetrofitException.retrofitException(it).errorMsg))
            }

    }

    /**
     * Callback to the host, fired once after a successful submit and just before the dialog
     * dismisses itself.
     */
    interface OnPickPeriodInfoListener{
        fun onPickPeriodInfoSuccess()
    }
}
