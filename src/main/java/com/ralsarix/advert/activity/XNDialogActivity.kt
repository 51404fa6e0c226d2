/*
 * Shows a transparent, animation-free dialog screen about an app offered by an ad, built from the
 * "downloadUrl" and "adAppInfo" intent extras. initView must run first: it fills the logo, name
 * and developer, stores both extras in lateinit fields and wires the clicks. onClick then sends
 * detail and privacy taps to XNWebViewActivity. The give-up tap clears DownloadWorker's pending
 * info and closes the screen, and the download tap starts the download and closes it. Back presses
 * are ignored.
 */
package com.ralsarix.advert.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import com.ralsarix.advert.R
import com.ralsarix.advert.core.download.DownloadWorker
import com.ralsarix.advert.info.AdAppInfo
import com.ralsarix.advert.opensdk.AdSdk
import com.ralsarix.advert.opensdk.GlideUtil

class XNDialogActivity:Activity(),View.OnClickListener{

    private lateinit var downloadUrl: String
    private lateinit var adAppInfo: AdAppInfo

    override fun onCreate(savedInstanceState: Bundle?) {
        // Passing 0, 0 before super.onCreate removes the default enter transition; finish does the
        // same for the exit.
        overridePendingTransition(0, 0)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_bison_dialog)
        initView()
    }

    override fun finish() { super.finish()
        overridePendingTransition(0, 0)
    }

    /**
     * This override is empty, so Back cannot dismiss the dialog and the user has to tap give-up or
     * start a download.
     */
    override fun onBackPressed() { }

    private fun initView(){
        // Both extras are required. A missing downloadUrl throws on !!, and a missing or wrongly
        // typed adAppInfo throws on the cast.
        downloadUrl = intent.getStringExtra("downloadUrl")!!
        adAppInfo = intent.getSerializableExtra("adAppInfo") as AdAppInfo

        val iv_app_logo = findViewById<ImageView>(R.id.iv_app_logo)
        val tv_app_from = findViewById<TextView>(R.id.tv_app_from)
        val tv_app_name = findViewById<TextView>(R.id.tv_app_name)

        // When icon_url is empty the failure drawable is shown instead of attempting a load.
        if (adAppInfo.icon_url.isNotEmpty()){
            GlideUtil.displayImg(adAppInfo.icon_url, iv_app_logo)
        }else{
            iv_app_logo.setImageResource(R.drawable.ic_load_failed)
        }

        if (adAppInfo.name.isNotEmpty()){
            tv_app_name.text = adAppInfo.name
        }else{
            tv_app_name.text = "应用信息"
        }
        // tv_app_from is only made visible when a developer is known; otherwise it keeps the
        // visibility set in the layout.
        if (adAppInfo.developer.isNotEmpty()){
            tv_app_from.visibility = View.VISIBLE
            tv_app_from.text = "开发者: ${adAppInfo.developer}"
        }

        findViewById<TextView>(R.id.tv_app_detial).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_agreement).setOnClickListener(this)
        // When downloadUrl is empty the download area gets no listener, so tapping it does
        // nothing.
        if (downloadUrl.isNotEmpty()){
            findViewById<ConstraintLayout>(R.id.constr_ad_downdload).setOnClickListener(this)
        }
        findViewById<TextView>(R.id.tv_giveup_download).setOnClickListener(this)

    }

    /**
     * The window background is cleared to transparent so that only the layout's own content is
     * drawn. The attributes are read and written back unchanged.
     */
    override fun onAttachedToWindow() {
        val wlp = window.attributes
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window.attributes = wlp
        super.onAttachedToWindow()
    }


    override fun onClick(v: View?) {
       when(v?.id){
           R.id.tv_app_detial->{
               openWebView(adAppInfo.info_url)
           }
           R.id.tv_agreement->{
               openWebView(adAppInfo.privacy_url)
           }
           R.id.tv_giveup_download->{
               // Any stored download info is dropped before closing, so the abandoned download is
               // not left pending in DownloadWorker.
               DownloadWorker.getInstance().clearDownLoadInfo()
               finish()
           }
           R.id.constr_ad_downdload->{ downLoad(downloadUrl) }
       }
    }

    private fun openWebView(url :String){
        val intent = Intent(this, XNWebViewActivity::class.java)
        // The single URL is passed as a one-element String array under EXTRA_AD_DURL_KEY.
        intent.putExtra("EXTRA_AD_DURL_KEY", arrayOf(url))
        startActivity(intent)
    }

    private fun downLoad(downloadUrl:String){
        // When findDownloadInfo returns null nothing happens: there is no download, no toast, and
        // the dialog stays open.
        var downloadInfoList = DownloadWorker.getInstance().findDownloadInfo(downloadUrl)
        if (downloadInfoList != null){
            DownloadWorker.getInstance().download(downloadUrl, downloadInfoList) // 开启下载
            Toast.makeText(AdSdk.getContext(), "开始下载", Toast.LENGTH_SHORT).show()
            finish()
        }
    }

}
