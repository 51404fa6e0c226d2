/*
 * Shows one image for the swipeable image viewer. newInstance stores the URL in the arguments,
 * initView reads it back and loads it with Glide, using the same background drawable as
 * placeholder and error image. Tapping the image triggers back handling.
 */
package com.renlatra.knowledge.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.bumptech.glide.Glide
import com.renlatra.base.ktx.image
import com.renlatra.knowledge.R
import com.renlatra.knowledge.databinding.KnowQuestionImageFragmentBinding
import com.xn.framework.ui.BaseFragment

class QuestionImageFragment : BaseFragment() {

    private lateinit var binding: KnowQuestionImageFragmentBinding
    private var url = ""

    override fun getCreateView(inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = KnowQuestionImageFragmentBinding.inflate(inflater, parent, false)
        return binding.root
    }

    override fun initView(view: View) {
        // 获取传参
        arguments?.let {
            // If there are no arguments or no url key, url stays as an empty string.
            url = it.getString("url", "")
        }

        Glide.with(this).load(url.image)
            .placeholder(R.drawable.know_shape_news_img_bg)
            .error(R.drawable.know_shape_news_img_bg).into(binding.imageView)
        // The tap goes through the host activity's back handling, so closing uses that activity's
        // exit behaviour.
        binding.imageView.setOnClickListener {
            activity?.onBackPressed()
        }
    }

    override fun initData() {

    }

    companion object {
        /**
         * 创建实例方法
         *
         * @param url 图片地址
         */
        fun newInstance(url: String): QuestionImageFragment {
            // The URL is kept in the arguments Bundle so it survives if the system recreates the
            // fragment.
            val bundle = Bundle()
            bundle.putString("url", url)

            val fragment = QuestionImageFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
