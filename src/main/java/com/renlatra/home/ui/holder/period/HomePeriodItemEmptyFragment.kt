/*
 * Shows one pager page for a date that has no period record and lets the user go and add one.
 * initData reads the date from the arguments that newInstance set. Tapping the add image logs a
 * click trace, writes that date to HomeConstants.record_choice_date, then routes to "/app/main"
 * with action 20001 and tab 1. The date is read only when the click fires, so initData must have
 * run by then or the lateinit field throws.
 */
package com.renlatra.home.ui.holder.period

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.launcher.ARouter
import com.renlatra.home.HomeConstants
import com.renlatra.home.databinding.HomeV2PeriodItemEmptyFragmentBinding
import com.xn.framework.ui.BaseFragment
import com.xn.trace.Trace

/**
 * Des 经期空数据
 */
class HomePeriodItemEmptyFragment : BaseFragment() {

    private lateinit var date: String

    private lateinit var binding: HomeV2PeriodItemEmptyFragmentBinding

    override fun getCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = HomeV2PeriodItemEmptyFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun initView(view: View) {
        binding.imgPeriodAdd.setOnClickListener {
            Trace.Builder("no_record_added_click")
                .type("click")
                .page("首页")
                .name("无经期记录添加点击")
                .commit()
            // The chosen date goes through this shared field, not as a route extra, so it must be
            // set before navigation starts.
            HomeConstants.record_choice_date = date
            ARouter.getInstance()
                .build("/app/main")
                .withInt("key_action", 20001)
                .withInt("key_tab", 1)
                .navigation(requireContext())
        }
    }

    override fun initData() {
        // If the argument is missing, the date becomes an empty string.
        date = arguments?.getString(KEY_DATE) ?: ""
    }

    companion object {
        private const val KEY_DATE = "key_date"
        /**
         * Create a new instance of fragment for the given date
         */
        fun newInstance(date: String): Fragment {
            val fragment = HomePeriodItemEmptyFragment()

            val args = Bundle()
            // A String is Serializable, so putSerializable stores the same object and getString in
            // initData reads it back.
            args.putSerializable(KEY_DATE, date)
            fragment.arguments = args
            return fragment
        }
    }
}
