/*
 * Displays one pregnancy-progress card for a date passed in its arguments and opens the pregnancy
 * weekly web page when parts of it are tapped. newInstance stores the DateVO. initData reads it
 * back, creates the view model scoped to this fragment, observes its pregnant data to fill the
 * labels and the baby image, then asks it to load. Each tap logs a click event with a location
 * number and passes that number to goPage, which uses the week and day the view model worked out
 * during loading.
 */
package com.renlatra.home.ui.holder.pregnant

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.renlatra.base.network.API
import com.renlatra.home.databinding.HomeV2PregnantItemFragmentBinding
import com.renlatra.home.vo.DateVO
import com.renlatra.service.ext.HealthProvider
import com.renlatra.service.webview.IWebViewProvider
import com.xn.framework.ui.BaseFragment
import com.xn.trace.Trace

class HomePregnantItemFragment : BaseFragment() {
    companion object {
        private const val KEY_DATE_TAB = "key_date_tab"
        /**
         * This is the only place that sets KEY_DATE_TAB; initData casts it to a non-null DateVO,
         * so the fragment must be built here.
         */
        fun newInstance(dateVO: DateVO): Fragment {
            val fragment = HomePregnantItemFragment()
            val bundle = Bundle()
            bundle.putSerializable(KEY_DATE_TAB, dateVO)
            fragment.arguments = bundle
            return fragment
        }
    }

    private lateinit var mHomePregnantItemVM: HomePregnantItemVM

    private lateinit var binding: HomeV2PregnantItemFragmentBinding

    override fun getCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = HomeV2PregnantItemFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun initView(view: View) {
        // Location codes are: whole card 3, baby change label 1, baby icon 0, mother change label
        // 2; the same code is logged and sent to goPage as source.
        view.setOnClickListener {
            Trace.Builder("baby_changes_click").type("click").name("宝宝变化点击").page("首页").param("location", 3).commit()
            goPage(3)
        }
        binding.mBabyChangeLabel.setOnClickListener {
            Trace.Builder("baby_changes_click").type("click").name("宝宝变化点击").page("首页").param("location", 1).commit()
            goPage(1)
        }
        binding.mBabyIconImg.setOnClickListener {
            Trace.Builder("baby_changes_click").type("click").name("宝宝变化点击").page("首页").param("location", 0).commit()
            goPage(0)
        }
        binding.mBabyMotherChangeLabel.setOnClickListener {
            Trace.Builder("baby_changes_click").type("click").name("宝宝变化点击").page("首页").param("location", 2).commit()
            goPage(2)
        }
    }

    private fun goPage(type:Int) {
        Trace.Builder("pregnancy_weekly_custom").type("custom").name("孕育周刊页面曝光").page("孕育周刊")
            .param("source", type)
            .commit()
        // The web view provider is looked up by route; if the lookup gives null, the event is
        // still logged but no page opens.
        val webViewProvider: IWebViewProvider? = HealthProvider.get("/webview/open") as IWebViewProvider?
        webViewProvider?.goWeb(API.getPregnancyWeekly(mHomePregnantItemVM.currentWeek, mHomePregnantItemVM.currentDay),"孕育周刊")
    }


    override fun initData() {
        val vo = arguments?.getSerializable(KEY_DATE_TAB) as DateVO
        mHomePregnantItemVM = ViewModelProvider(this).get(HomePregnantItemVM::class.java)
        // Each emission rewrites every label and reloads the icon; loadInfo emits nothing when no
        // week entry matches, leaving the views as inflated.
        mHomePregnantItemVM.pregnant.observe(this) {
            binding.mBabyTitleLabel.text = it.title
            binding.mBabyDesLabel.text = it.descriptor
            binding.mBabyWidthLabel.text = it.height
            binding.mBabyWeightLabel.text = it.weight
            binding.mBabyChangeLabel.setCustomText(it.babyTip)
            binding.mBabyMotherChangeLabel.setCustomText(it.motherTip)
            Glide.with(this).load(it.babyIcon).into(binding.mBabyIconImg)
        }
        mHomePregnantItemVM.loadInfo(vo.date)
    }
}
