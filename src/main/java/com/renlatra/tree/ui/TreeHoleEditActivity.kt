/*
 * Runs the screen for writing and publishing a tree hole post: a text field capped at 500
 * characters, a date picker for when it happened, and a three-page pager for choosing mood, tag
 * and location. The bottom bar buttons and the pager pages are kept in step in both directions.
 * The chosen positions live in EditBottomTag, which this screen reads when building the request
 * and resets to -1 after a successful publish or a confirmed leave. Publishing disables the button
 * and hands a PublishTreeHoleBean to TreeHoleEditVM; the observer registered in initData reacts to
 * the result and enables the button again.
 */
package com.renlatra.tree.ui

import com.alibaba.android.arouter.facade.annotation.Route
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.gyf.immersionbar.ImmersionBar
import com.melvabex.common.util.DateUtil
import com.melvabex.trackevent.basepage.CommonVMTrackActivity
import com.hjq.toast.ToastUtils
import com.luck.picture.lib.tools.DoubleUtils
import com.renlatra.tree.adapter.TreeHoleEditFgtViewPagerAdapter
import com.renlatra.tree.event.PublishTreeHoleEvent
import com.renlatra.tree.repository.remote.req.PublishTreeHoleBean
import com.renlatra.tree.repository.remote.resp.TreeEditTag
import com.renlatra.tree.ui.widget.CloseDialogFragment
import com.renlatra.tree.ui.widget.PickDateDialogFragment
import com.renlatra.tree.util.EditBottomTag
import com.renlatra.tree.util.SoftKeyBoardListener
import com.renlatra.tree.util.TimeUtils
import com.minoto.module.tree.R
import com.minoto.module.tree.databinding.ActivityTreeHoleEditBinding
import com.xn.framework.vo.Resource
import org.greenrobot.eventbus.EventBus
import java.util.ArrayList
import java.util.Calendar
import java.util.Date

/**
 * Reachable through the ARouter path below; the three pager fragments are built here and report
 * selections back through callbacks that redraw the matching bottom button.
 */
@Route(path = "/tree/hole/edit")
class TreeHoleEditActivity : CommonVMTrackActivity<ActivityTreeHoleEditBinding, TreeHoleEditVM>() {
    /**
     * Set in initData; onResume and the publish click both use it, so initData must have run first
     * or the lateinit access throws.
     */
    private lateinit var mTreeHoleVM: TreeHoleEditVM

    private var mAdapter: TreeHoleEditFgtViewPagerAdapter? = null

    /**
     * List order is page order: index 0 is mood, 1 is tag, 2 is location, which the page listener
     * and the bottom buttons rely on.
     */
    private var mFragmenList = ArrayList<Fragment>()

    /**
     * Zero means no date was picked, and createPublishBean then falls back to the current time.
     */
    private var publishTime: Long = 0//发布的时间

    override fun initData() {
        mTreeHoleVM =
                ViewModelProvider(this, TreeHoleEditVM.Factory()).get(TreeHoleEditVM::class.java)

        // Every emission ends by enabling the publish button again, whatever its status, so a
        // failed or rejected publish lets the user retry.
        mTreeHoleVM.treeHoleEditResultLiveData().observe(this,
                Observer { holeEditResultRsp: Resource<Boolean> ->

                    if (holeEditResultRsp.isSuccessful) {
                        // A successful call whose data is false means the server refused the
                        // content; the user stays on the screen with the text intact.
                        if (holeEditResultRsp.data!!) {
                            //发布成功，关闭界面,并发送通知刷新
                            EventBus.getDefault().post(PublishTreeHoleEvent(true))
                            ToastUtils.show("发布成功")

                            mTreeHoleVM.tracePublish()
                            //清除已选的底部标签
                            EditBottomTag.selectMoodPos = -1
                            EditBottomTag.selectTagPos = -1
                            EditBottomTag.selectLocationPos = -1
                            finish()
                        } else {
                            ToastUtils.show("此条内容涉及违规信息，请重新编辑后再发布")
                        }
                    } else if (holeEditResultRsp.isFail) {
                        ToastUtils.show("网络异常！")
                    }

                    binding.publish.isEnabled = true
                })
    }

    override fun initView(savedInstanceState: Bundle?) {
        ImmersionBar.with(this)
                .statusBarDarkFont(false, 0.2f)
                .init()

        initViewPager()
        initDate()
        initListener()

        initKeyBoard()
    }

    /**
     * Tapping the text field hides the pager so the keyboard has room, and the pager comes back
     * when the keyboard closes; keyboardShow does nothing.
     */
    private fun initKeyBoard() {
        SoftKeyBoardListener.setListener(this,
                object : SoftKeyBoardListener.OnSoftKeyBoardChangeListener {
                    override fun keyBoardShow(height: Int) {
                    }

                    override fun keyBoardHide() {
                        binding.vpContent.visibility = View.VISIBLE
                    }
                })

        binding.contentEt.setOnClickListener {
            binding.vpContent.visibility = View.GONE
        }

    }


    /**
     * Rounds to the nearest pixel: 10 dp at density 2.75 gives 27.5 + 0.5 = 28.0, which becomes
     * 28.
     */
    fun dip2px(dpValue: Float): Int {
        val scale = resources.displayMetrics.density
        return (dpValue * scale + 0.5f).toInt()
    }

    private fun initDate() {
        val calendar = Calendar.getInstance()
        val year = calendar[Calendar.YEAR]
        // Calendar.MONTH counts from zero, so March reads 2 and is shown as 3.
        val month = calendar[Calendar.MONTH] + 1
        val day = calendar[Calendar.DAY_OF_MONTH]
        binding.dateTv.text = "/" + month + "月" + " " + TimeUtils.getDayOfWeek(calendar.timeInMillis)
        binding.dayTv.text = day.toString()
    }

    private fun initListener() {
        binding.rbMood.setOnClickListener {
            // Jumps without animation, and the page listener then checks the matching radio
            // button.
            binding.vpContent.setCurrentItem(0, false);
            //隐藏软键盘
            hideSoftKeyBoard()
        }

        binding.rbTag.setOnClickListener {
            binding.vpContent.setCurrentItem(1, false);
            hideSoftKeyBoard()
        }

        binding.rbLocation.setOnClickListener {
            binding.vpContent.setCurrentItem(2, false);
            hideSoftKeyBoard()
        }

        binding.dateTv.setOnClickListener {
            if (DoubleUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            showPeriodEndDialog()
        }


        binding.publish.setOnClickListener {
            if (DoubleUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            //发布
            binding.publish.isEnabled = false
            mTreeHoleVM.publishTreeHole(createPublishBean())
        }

        binding.cancel.setOnClickListener {
            if (shouldShowLeaveDialog()) {
                showLeaveDialog()
            } else {
                finish()
            }
        }

        binding.vpContent.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageSelected(position: Int) {
                when (position) {
                    // Any position other than 0 or 1 checks the location button.
                    0 -> binding.rg.check(R.id.rb_mood)
                    1 -> binding.rg.check(R.id.rb_tag)
                    else -> binding.rg.check(R.id.rb_location)
                }
            }

            override fun onPageScrollStateChanged(state: Int) {

            }

        })

        binding.contentEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // An empty field disables publish, so a post always has some text.
                binding.publish.isEnabled = s.isNotEmpty()
                // Pasting 520 characters keeps the first 500. The watcher is detached around
                // setText so the truncation does not fire onTextChanged again, then the cursor is
                // moved to the end and the watcher is reattached.
                if (s.length > 500) {
                    binding.contentEt.removeTextChangedListener(this)
                    binding.contentEt.setText(s.subSequence(0, 500))
                    binding.contentEt.setSelection(binding.contentEt.text.length)//光标移到末尾
                    binding.contentEt.addTextChangedListener(this) //重新监听
                    ToastUtils.show("最多输入500个字")
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })
    }


    private fun showPeriodEndDialog() {
        val pickDateEndFragment = PickDateDialogFragment()

        var startCal = Calendar.getInstance()
        startCal.time = Date(System.currentTimeMillis())
        var stTime1 = TimeUtils.getStringToDate("2021-01-01", "yyyy-MM-dd")
        startCal.add(Calendar.DAY_OF_MONTH, 1)

        // Dates can be picked from the fixed start date up to today; the date of startCal is not
        // passed to the picker.
        pickDateEndFragment.setParams("时间选择", Date(stTime1), Date())

        pickDateEndFragment.setOnPickDateListener(object : PickDateDialogFragment.OnPickDateListener {
            override fun onPickDateCompleted(year: Int, month: Int, dayOfMonth: Int): Boolean {

                binding.dateTv.text = year.toString() + "年" + month + "月"

                binding.dayTv.text = dayOfMonth.toString()

                // The picked day is formatted as year-month-day and parsed back to milliseconds
                // for the request; the date shown on screen is updated at the same time.
                publishTime = TimeUtils.getStringToDate(
                        DateUtil.yearMonthDayFormat(year, month, dayOfMonth)
                                ?: "0", "yyyy-MM-dd")

                return true
            }
        })

        pickDateEndFragment.show(supportFragmentManager, "")
    }


    /**
     * Only the leave callback clears the selections and finishes; dismissing the dialog any other
     * way keeps the screen open with its state.
     */
    private fun showLeaveDialog() {
        val closeDialogFragment = CloseDialogFragment()
        closeDialogFragment.setCallBackListener(object : CloseDialogFragment.CallBack {
            override fun onLeave() {
                //清除已选的底部标签
                EditBottomTag.selectMoodPos = -1
                EditBottomTag.selectTagPos = -1
                EditBottomTag.selectLocationPos = -1
                finish()
            }
        })

        closeDialogFragment.show(supportFragmentManager, "")

    }

    override fun onBackPressed() {
        if (shouldShowLeaveDialog()) {
            showLeaveDialog()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Returns true when there is any text or any bottom selection differs from -1. For example,
     * empty text with mood position 2 still asks before leaving.
     */
    fun shouldShowLeaveDialog(): Boolean {
        //判断内容栏是否有输入数据或已选底部标签
        val contentLength = binding.contentEt.text.length
        return contentLength > 0 ||
                EditBottomTag.selectMoodPos != -1 ||
                EditBottomTag.selectTagPos != -1 ||
                EditBottomTag.selectLocationPos != -1;
    }

    private fun initViewPager() {
        //添加
        addFragment(0)
        addFragment(1)
        addFragment(2)

        mAdapter = TreeHoleEditFgtViewPagerAdapter(this, mFragmenList)
        binding.vpContent.adapter = mAdapter
        // The limit equals the page count, three here, so every child fragment stays alive and
        // keeps its selection while the user switches pages.
        binding.vpContent.offscreenPageLimit = mAdapter?.count!!
    }

    /**
     * The type decides both which list the child fragment shows, through its KEY_TYPE argument,
     * and which bottom button its callback redraws.
     */
    private fun addFragment(type: Int) {
        val fragment = TreeHoleEditChildFragment()
        fragment.setOnSelectCallBack(object : TreeHoleEditChildFragment.OnSelectCallBack {
            override fun onSelect() {
                when (type) {
                    0 -> refreshRbStatus(EditBottomTag.selectMoodTreeEditTag,
                            binding.rbMoodImg,
                            binding.rbMoodTv,
                            R.drawable.tree_hole_eddit_ic_mood,
                            "心情")
                    1 -> refreshRbStatus(EditBottomTag.selectTagTreeEditTag,
                            binding.rbTagImg,
                            binding.rbTagTv,
                            R.drawable.tree_hole_eddit_ic_tag,
                            "标签")
                    else -> refreshRbStatus(EditBottomTag.selectLocationTreeEditTag,
                            binding.rbLocationImg,
                            binding.rbLocationTv,
                            R.drawable.tree_hole_eddit_ic_location,
                            "位置")
                }
            }
        })
        val bundle = Bundle()
        bundle.putInt(TreeHoleEditChildFragment.KEY_TYPE, type)
        fragment.arguments = bundle
        mFragmenList.add(fragment)
    }


    /**
     * Reads the three positions straight from EditBottomTag, so whatever the child fragments last
     * stored there is what gets sent.
     */
    private fun createPublishBean(): PublishTreeHoleBean {
        var occurAt = publishTime
        if (occurAt == 0L) {
            occurAt = System.currentTimeMillis()
        }

        return PublishTreeHoleBean(occurAt,
                EditBottomTag.selectMoodPos,
                EditBottomTag.selectTagPos,
                EditBottomTag.selectLocationPos,
                binding.contentEt.text.toString())
    }

    /**
     * 刷新底部Rb状态
     */
    internal fun refreshRbStatus(treeEditTag: TreeEditTag?, rbImg: ImageView, rbTv: TextView, resDefault: Int, defaultStr: String) {
        // With no selected tag, the button falls back to the default icon and label passed in, for
        // example the mood icon with its default text.
        val tagRes = treeEditTag?.tagRes ?: resDefault
        val tagStr = if (treeEditTag != null) treeEditTag.tag else defaultStr
        rbImg.setBackgroundResource(tagRes)
        rbTv.text = tagStr
    }

    override fun setPageName(): String {
        return "树洞编辑页"
    }

    override fun onResume() {
        super.onResume()
        // Sends an exposure event on every resume, including returns from dialogs or other
        // screens.
        mTreeHoleVM.traceExposure()
    }
}
