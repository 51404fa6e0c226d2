/*
 * Full-screen, swipeable viewer for a list of image URLs. openImageViewPage puts the list and the
 * start index into the Intent, then fades the screen in. initData copies the list into modules,
 * refreshes the adapter, moves to the start index and writes a "current/total" counter, which the
 * page listener keeps up to date. Each page is a QuestionImageFragment built for one URL, and
 * finish fades the screen out.
 */
package com.renlatra.knowledge.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.gyf.immersionbar.ImmersionBar
import com.renlatra.base.ui.BaseViewPagerActivity
import com.renlatra.knowledge.R
import com.renlatra.knowledge.databinding.KnowQuestionImageActivityBinding

class QuestionImageViewPagerActivity : BaseViewPagerActivity<String>() {

    private lateinit var binding: KnowQuestionImageActivityBinding

    override fun setContentView() {
        binding = KnowQuestionImageActivityBinding.inflate(layoutInflater)
        setContentView(binding.rootView, false)
    }

    override fun finish() {
        super.finish()
        // Called after super.finish so the exit animation is a fade-out, with no animation for the
        // screen underneath.
        overridePendingTransition(0, R.anim.fade_out)
    }

    override fun initView() {
        super.initView()
        mViewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageSelected(position: Int) {
                // 更新下标数值
                binding.tvCount.text = "${position + 1}/${modules.size}"
            }

            override fun onPageScrollStateChanged(state: Int) {

            }

        })
    }

    override fun initData(savedInstanceState: Bundle?) {
        ImmersionBar.with(this).statusBarDarkFont(false, 0.2F).init()

        // Clearing first means a second call to initData does not add the URLs twice.
        modules.clear()
        intent.getStringArrayListExtra("list")?.let {
            modules.addAll(it)
        }
        // The adapter must know the new item count before currentItem is set, because ViewPager
        // limits currentItem to the current count.
        adapter.notifyDataSetChanged()
        // The counter is written by hand because selecting index 0, which is already current, may
        // not call onPageSelected.
        mViewPager.currentItem = intent.getIntExtra("position", 0)
        // 更新下标数值
        binding.tvCount.text = "${mViewPager.currentItem + 1}/${modules.size}"
    }

    override fun getPageTitleAtPosition(position: Int): CharSequence {
        // The pages need no titles, so every position returns an empty string.
        return ""
    }

    override fun getFragmentAtPosition(position: Int): Fragment {
        return QuestionImageFragment.newInstance(modules[position])
    }

    companion object {
        /**
         * 图片查看页面的方法
         *
         * @param context 上下文
         * @param list 图片地址列表
         * @param position 数据下标
         */
        fun openImageViewPage(context: Context, list: ArrayList<String>, position: Int) {
            // The context is cast to Activity to apply the fade-in, so this must be called with an
            // Activity.
            val intent = Intent(context, QuestionImageViewPagerActivity::class.java)
            intent.putStringArrayListExtra("list", list)
            intent.putExtra("position", position)
            context.startActivity(intent)

            (context as Activity).overridePendingTransition(R.anim.fade_in, 0)
        }
    }
}
