/*
 * Hosts the paper-record screen: it shows one PaperInfoFragment for the date passed to launch, and
 * turns that fragment's callbacks into toolbar title changes and delete confirmations. Adding goes
 * through AddPaperDialog to onSure, which stores the bean and calls addPaperInfo; deleting goes
 * through onShowDelete to delPaperInfo. The view model answers through mAddState and mDelState.
 * Their observers update the fragment and post EventAddPaper. mAddRoundData is the shared state
 * that links a save request to its later result.
 */
package com.renlatra.record.paper.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.gyf.immersionbar.ImmersionBar
import com.hjq.toast.ToastUtils
import com.renlatra.common.dialog.ReusableDialog
import com.renlatra.record.R
import com.renlatra.record.databinding.PaperActivityHomeBinding
import com.renlatra.record.paper.dialog.AddPaperDialog
import com.renlatra.record.paper.dialog.PaperTimeSelectDialog
import com.renlatra.record.paper.repository.remote.resp.RoundStateBean
import com.renlatra.service.ext.HealthProvider
import com.renlatra.service.record.EventAddPaper
import com.renlatra.service.webview.IWebViewProvider
import com.minoto.http.NetWorkConfig
import com.minoto.mvvm.CommonVMActivity
import org.greenrobot.eventbus.EventBus

class PaperActivity : CommonVMActivity<PaperActivityHomeBinding, PaperVM>(), OnPaperListener {
    private var mFragment: PaperInfoFragment? = null
    var mAddDialog: AddPaperDialog? = null
    /**
     * Holds the bean from the latest save; its id is filled in once mAddState reports the new id.
     */
    private var mAddRoundData: RoundStateBean? = null

    override fun setPageName() = "排卵试纸"

    override fun onStart() {
        super.onStart()
        PaperPointUtils.onPaperShow()
    }

    override fun initView(savedInstanceState: Bundle?) {
        // A missing extra becomes an empty string before it reaches the fragment.
        val currentTime: String = intent.getStringExtra(PaperTime).orEmpty()
        initToolBar()
        addFragment(R.id.paper_container, PaperInfoFragment.newInstance(currentTime))
        // addFragment sets mFragment synchronously, so it is already set when the observers are
        // registered.
        initObserver()
        initListener()
    }

    private fun initToolBar() {
        val options = ImmersionBar.with(this).titleBar(binding.mTopBar.clRoot)
        options.statusBarDarkFont(true, 0.2f).init()
        binding.mTopBar.clRoot.setBackgroundColor(
            ContextCompat.getColor(
                this,
                R.color.white
            )
        )
        binding.mTopBar.ivTopbarBack.setOnClickListener { finish() }

        // The help page opens only if a provider is returned for the route; otherwise the tap only
        // records the click.
        binding.mTopBar.tvTopbarRight.setOnClickListener {
            PaperPointUtils.onClickHelp()
            HealthProvider.get<IWebViewProvider>("/webview/open")
                ?.goWeb("${NetWorkConfig.h5.host()}testPaperHelp")
        }
    }

    private fun initListener() {
        binding.mTvAddPaper.setOnClickListener {
            showAddDialog()
            PaperPointUtils.onClickPaperAdd()
        }
    }

    private fun showAddDialog() {
        // Each tap builds a new dialog and replaces mAddDialog, so the time picker's callback goes
        // to the most recent dialog.
        mAddDialog = AddPaperDialog().newInstance()
            .setListener(object : AddPaperDialog.OnAddClickListener {
                override fun showTimePicker(dateStr: String) {
                    PaperTimeSelectDialog().newInstance(dateStr).setTimeSelectListener(object :
                        PaperTimeSelectDialog.OnTimeSelectListener {
                        override fun sure(dateStr: String) {
                            // The picked time is dropped if the add dialog was closed in the
                            // meantime.
                            if (mAddDialog != null && mAddDialog!!.isShowing) {
                                mAddDialog!!.updateTimeStr(dateStr)
                            }
                        }

                    }).show(supportFragmentManager)
                }

                override fun onSure(data: RoundStateBean) {
                    // Kept so that the mAddState observer can hand this same bean, now carrying
                    // its new id, to the fragment.
                    mAddRoundData = data
                    mViewModel.addPaperInfo(data)
                    PaperPointUtils.onClickPaperSave()
                }
            })

       mAddDialog?.show(supportFragmentManager)
    }

    private fun initObserver() {
        mViewModel.apply {
            mAddState.observe(this@PaperActivity) {
                // -1 marks a failed add; any other value is written into the stored bean as the
                // new record's id.
                if (it.toInt() != -1) {
                    ToastUtils.show("添加成功")
                    // A detached fragment is skipped, but EventAddPaper is still posted below.
                    if (mFragment != null && !mFragment!!.isDetached) {
                        mAddRoundData?.let { data -> data.id = it }
                        mFragment!!.onAddRecord(mAddRoundData)
                    }
                    EventBus.getDefault().post(EventAddPaper())
                }
            }

            mDelState.observe(this@PaperActivity) {
                // Only 0 counts as a successful delete; onRemoveItem takes no id, so which item
                // goes is left to the fragment.
                if (it == 0) {
                    ToastUtils.show("删除成功")
                    if (mFragment != null && !mFragment!!.isDetached) {
                        mFragment!!.onRemoveItem()
                    }
                    EventBus.getDefault().post(EventAddPaper())
                }
            }
        }
    }

    private fun addFragment(
        frameLayoutId: Int,
        fragment: Fragment?
    ) {
        // A null fragment is ignored and nothing is committed.
        if (null == fragment) {
            return
        }
        val transaction = supportFragmentManager.beginTransaction()

        // A fragment not yet added is added to the container, and one already added is only shown;
        // in both cases the current fragment is hidden first.
        if (!fragment.isAdded) {
            if (mFragment != null) {
                transaction.hide(mFragment!!).add(frameLayoutId, fragment)
            } else {
                transaction.add(frameLayoutId, fragment)
            }
        } else {
            if (mFragment != null) {
                transaction.hide(mFragment!!).show(fragment)
            } else {
                transaction.show(fragment)
            }
        }

        // Because of this cast, only a PaperInfoFragment may be passed; it then becomes the target
        // of later add and delete results.
        mFragment = fragment as PaperInfoFragment
        transaction.commit()
    }

    override fun initData() {
    }

    override fun onReceiveTitle(title: String) {
        binding.mTopBar.tvTopbarTitle.text = title
    }

    /**
     * The record is deleted only after the user confirms; the result comes back through mDelState.
     */
    override fun onShowDelete(id: Long) {
        ReusableDialog.Builder(this).addView(R.layout.paper_dialog_del)
            .setText(R.id.tv_content, "确认后将删除该试纸记录")
            .setText(R.id.tv_title, "温馨提示")
            .setText(R.id.rightButton, "确认")
            .setText(R.id.leftButton, "取消")
            .setTextColor(
                R.id.rightButton,
                ContextCompat.getColor(this, R.color.base_logout_sure_color)
            )
            .setTextColor(
                R.id.leftButton,
                ContextCompat.getColor(this, R.color.base_text_color_gray_a5a5)
            )
            .setOnClickListener(R.id.rightButton) { dialog, _ ->
                mViewModel.delPaperInfo(id)
                PaperPointUtils.onClickDelPaper()
                dialog.dismiss()
            }
            .setOnClickListener(R.id.leftButton) { dialog, _ ->
                dialog.dismiss()
            }
            .create().show()
        // Logged as soon as the dialog opens, whether or not the user confirms.
        PaperPointUtils.onLongClickPaperList()
    }

    companion object {
        const val PaperTime = "select_time"

        /**
         * currentDate is stored under PaperTime and read back in initView.
         */
        fun launch(context: Context, currentDate: String) {
            val intent = Intent()
            intent.putExtra(PaperTime, currentDate)
            intent.setClass(context, PaperActivity::class.java)
            context.startActivity(intent)
        }
    }
}
