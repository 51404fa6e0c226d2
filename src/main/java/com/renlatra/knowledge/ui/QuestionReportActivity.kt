/*
 * Lets the user type a question of up to 150 characters, optionally mark it anonymous, and submit
 * it through QuestionReportVM. The send button and the anonymous toggle keep their on/off state in
 * their view tags as Booleans, and every check reads a tag back with toString().toBoolean(). The
 * send button's tag becomes true only when the text is non-empty. A tap on it then passes the
 * trimmed text and the anonymous flag to the view model, and on success the screen shows a toast,
 * records a trace event and closes. Leaving with unsent text first asks for confirmation through a
 * dialog.
 */
package com.renlatra.knowledge.ui

import com.alibaba.android.arouter.facade.annotation.Route
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider

import com.gyf.immersionbar.ImmersionBar
import com.hjq.toast.ToastUtils
import com.qmuiteam.qmui.kotlin.onClick
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.renlatra.knowledge.R
import com.renlatra.knowledge.databinding.KnowQuestionReportActivityBinding
import com.renlatra.knowledge.ui.dialog.KnowledgeRecordCancelReconfirmDialog
import com.xn.framework.ui.BaseActivity
import com.xn.trace.Trace
import com.xn.utils.XNClickUtil

@Route(path = "/question/report")
class QuestionReportActivity : BaseActivity() {

    private val mQuestionReportVM by lazy { ViewModelProvider(this).get(QuestionReportVM::class.java) }

    private val binding by lazy { KnowQuestionReportActivityBinding.inflate(layoutInflater) }

    override fun setContentView() {
        setContentView(binding.root, false)
    }

    override fun onResume() {
        super.onResume()
        Trace.Builder("post_news_custom")
            .name("发布动态页面曝光")
            .page("发布动态")
            .type("custom")
            .commit()
    }

    override fun initToolbar() {
        super.initToolbar()
        ImmersionBar.with(this)
            .statusBarDarkFont(true, 0.2f)
            .init()
    }

    override fun initView() {

        (binding.knowledgeUploadTitleHolder.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
            // Pushes the title area down by the status bar height so it sits below the status bar.
            it.topMargin = QMUIDisplayHelper.getStatusBarHeight(this)
        }

        val mReconfirmDialog = KnowledgeRecordCancelReconfirmDialog(this)
        mReconfirmDialog.setKnowledgeRecordCancelReconfirmListener {
            finish()
        }

        // A trimmed non-empty text opens the confirm dialog, whose listener finishes the screen.
        // Otherwise the screen closes at once.
        binding.knowledgeUploadBack.setOnClickListener {
            val et = binding.knowledgeUploadEt.text.toString().trim()
            if (et.isNotEmpty()) {
                mReconfirmDialog.show()
            } else {
                finish()
            }
        }

        binding.knowledgeUploadBtn.setOnClickListener {
            // A null tag reads as "null", which converts to false, so the send button is disabled
            // until a tag of true is set.
            val bool = binding.knowledgeUploadBtn.tag.toString().toBoolean()
            if (!bool) return@setOnClickListener
            if (XNClickUtil.isOnDoubleClick()) return@setOnClickListener
            // The anonymous tag is never set before its first toggle, so it reads false and the
            // question is not anonymous by default.
            val anonymousBoolean = binding.knowledgeUploadAnonymous.tag.toString().toBoolean()
            mQuestionReportVM.loadReport(binding.knowledgeUploadEt.text.toString().trim(), anonymousBoolean, object : QuestionReportVM.ReportCallBack {
                override fun reportSuccess() {
                    ToastUtils.show("发布成功")
                    Trace.Builder("dynamic_release_custom")
                        .name("动态发布成功上报")
                        .page("发布动态")
                        .param("state", if (anonymousBoolean) 1 else 0)
                        .type("custom")
                        .commit()

                    finish()
                }
            })
        }
        // Flips the anonymous tag and switches the icon and text colour to match, so the submit
        // step reads the current choice from the tag.
        binding.knowledgeUploadAnonymous.onClick {
            val tag = binding.knowledgeUploadAnonymous.tag
            if (tag.toString().toBoolean()) {
                binding.knowledgeUploadAnonymousIv.setImageResource(R.drawable.know_ic_select_no)
                binding.knowledgeUploadAnonymousTv.setTextColor(Color.parseColor("#B0B0B0"))
                binding.knowledgeUploadAnonymous.tag = false
            } else {
                binding.knowledgeUploadAnonymousIv.setImageResource(R.drawable.know_ic_selected)
                binding.knowledgeUploadAnonymousTv.setTextColor(Color.parseColor("#FF5064"))
                binding.knowledgeUploadAnonymous.tag = true
            }
        }
        // Sets the starting disabled state that the text watcher compares against with == false.
        binding.knowledgeUploadBtn.tag = false
        binding.knowledgeUploadEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                s?.let {
                    // Cuts pasted or typed text back to 150 characters and moves the cursor to the
                    // end. setText triggers this callback again with exactly 150 characters, which
                    // does not cut a second time.
                    if (s.length > 150) {
                        ToastUtils.show("字数限制150以内")
                        binding.knowledgeUploadEt.setText(it.subSequence(0, 150))
                        binding.knowledgeUploadEt.setSelection(150)
                    }
                    // The icon and tag change only when the state actually flips: from false to
                    // true when text appears, and from true to false when the text becomes empty.
                    val sendTag = binding.knowledgeUploadBtn.tag == false
                    if (sendTag && s.isNotEmpty()) {
                        binding.knowledgeUploadBtn.setImageResource(R.drawable.know_ic_upload)
                        binding.knowledgeUploadBtn.tag = true
                    } else {
                        if (binding.knowledgeUploadBtn.tag == true && s.isEmpty()) {
                            binding.knowledgeUploadBtn.setImageResource(R.drawable.know_ic_upload_gray)
                            binding.knowledgeUploadBtn.tag = false
                        }
                    }
                }
            }

            override fun afterTextChanged(p0: Editable?) {

            }

        })
    }

    override fun initData(savedInstanceState: Bundle?) {

    }
}
