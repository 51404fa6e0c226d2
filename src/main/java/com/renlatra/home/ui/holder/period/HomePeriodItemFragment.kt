/*
 * Shows the period summary for one date as a page in the home period pager. initData creates the
 * fragment's HomePeriodItemVM, reads the date, and subscribes to PeriodChanger. For each value
 * PeriodChanger emits, the period for this date is found with PeriodUtils.getPeriod and passed to
 * loadData. The view model's period LiveData then fills the icon, title, forecast, tip and
 * forecast tag. Tapping the record layout logs the current state and routes to the same record
 * screen as the empty page, storing the date first.
 */
package com.renlatra.home.ui.holder.period

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.launcher.ARouter
import com.renlatra.home.HomeConstants
import com.renlatra.home.PeriodChanger
import com.renlatra.home.databinding.HomeV2PeriodItemFragmentBinding
import com.renlatra.record.main.util.PeriodUtils
import com.xn.framework.ui.BaseFragment
import com.xn.trace.Trace

class HomePeriodItemFragment : BaseFragment() {

    private lateinit var date: String

    private lateinit var mHomePeriodItemVM: HomePeriodItemVM

    private lateinit var binding: HomeV2PeriodItemFragmentBinding

    override fun getCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = HomeV2PeriodItemFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun initView(view: View) {
        binding.mPeriodRecordLayout.setOnClickListener {
            Trace.Builder("record_menstrual_period_click")
                .type("click")
                .page("首页")
                .name("记录经期")
                .param("state", mHomePeriodItemVM.period.value?.state ?: 0)
                .commit()
            HomeConstants.record_choice_date = date
            ARouter.getInstance()
                .build("/app/main")
                .withInt("key_action", 20001)
                .withInt("key_tab", 1)
                .navigation(requireContext())
        }
    }

    override fun initData() {
        // The provider is scoped to this fragment, so each date page keeps its own view model and
        // its own period value.
        mHomePeriodItemVM = ViewModelProvider(this).get(HomePeriodItemVM::class.java)
        date = arguments?.getString(KEY_DATE) ?: ""
        // This observer and the one below are tied to the fragment's lifecycle. Data only appears
        // once PeriodChanger emits and loadData runs.
        PeriodChanger.observe(this) {
            mHomePeriodItemVM.loadData(date, PeriodUtils.getPeriod(date, it))
        }
        mHomePeriodItemVM.period.observe(this) {
            // INVISIBLE hides the forecast tag but keeps its space, so the other views do not
            // move.
            if (it.isForecast) {
                binding.mPeriodForecastTagImg.visibility = View.VISIBLE
            } else {
                binding.mPeriodForecastTagImg.visibility = View.INVISIBLE
            }
            binding.mPeriodTitleLabel.text = it.title
            binding.mPeriodDesLabel.text = it.forecast
            binding.mPeriodTipLabel.text = it.tip
            binding.mPeriodIconImg.setImageResource(it.periodIcon)
        }
    }

    companion object {
        private const val KEY_DATE = "key_date"
        /**
         * Create a new instance of fragment for the given date
         */
        fun newInstance(date: String): Fragment {
            val fragment = HomePeriodItemFragment()

            val args = Bundle()
            args.putSerializable(KEY_DATE, date)
            fragment.arguments = args
            return fragment
        }
    }
}
