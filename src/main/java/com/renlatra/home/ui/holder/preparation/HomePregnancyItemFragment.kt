/*
 * Shows the preparation text for one date. The date is read from the arguments. Each PeriodChanger
 * emission turns it into a Period and asks the fragment-scoped HomePregnancyItemVM to reload. The
 * VM's preparation LiveData is then written into the labels through the binding created in
 * getCreateView.
 */
package com.renlatra.home.ui.holder.preparation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.renlatra.home.PeriodChanger
import com.renlatra.home.databinding.HomeV2PregnancyItemFragmentBinding
import com.renlatra.record.main.util.PeriodUtils
import com.xn.framework.ui.BaseFragment

class HomePregnancyItemFragment : BaseFragment() {

    private lateinit var binding: HomeV2PregnancyItemFragmentBinding
    private lateinit var mHomePregnancyItemVM : HomePregnancyItemVM

    override fun getCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = HomeV2PregnancyItemFragmentBinding.inflate(inflater,container,false)
        return binding.root
    }

    override fun initData() {
        // Scoped to this fragment, so each pager page keeps its own VM across configuration
        // changes.
        mHomePregnancyItemVM = ViewModelProvider(this@HomePregnancyItemFragment).get(HomePregnancyItemVM::class.java)
        val date = arguments?.getString(KEY_DATE) ?: ""

        // Each emitted value is combined with this page's date by PeriodUtils.getPeriod. A null
        // result is handled inside loadData.
        PeriodChanger.observe(this) {
            mHomePregnancyItemVM.loadData(date, PeriodUtils.getPeriod(date, it))
        }

        // The fragment is the lifecycle owner, so label updates stop when the fragment is
        // destroyed.
        mHomePregnancyItemVM.preparation.observe(this) {

            binding.mPregnancyTitleLabel.text = it.title
            binding.mSubTitleLabel.text = it.subTitle
            //预测描述
            binding.mPregnancyDesLabel.text = it.forecast
            //预测概率描述
            binding.mPregnancyPercentLabel.text = it.percent
            //tip
            binding.mPregnancyTipLabel.text = it.tip
        }
    }

    override fun initView(view: View) {
    }

    companion object {

        private const val KEY_DATE = "key_date"

        /**
         * The date is stored under KEY_DATE, and initData reads it back with getString.
         */
        fun newInstance(date: String): Fragment {
            val fragment: Fragment = HomePregnancyItemFragment()
            val bundle = Bundle()
            bundle.putSerializable(KEY_DATE, date)
            fragment.arguments = bundle
            return fragment
        }

    }
}
