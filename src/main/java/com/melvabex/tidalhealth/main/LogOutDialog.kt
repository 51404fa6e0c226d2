/*
 * Shows a logout confirmation dialog that the user cannot cancel and that hosts an ad at a fixed
 * position. Cancel closes the dialog. Confirm closes it and notifies the listener. Once the ad
 * loads, the placeholder is hidden and the ad SDK's exit callbacks give the same two outcomes.
 */
package com.melvabex.tidalhealth.main

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import com.melvabex.tidalhealth.databinding.DialogLogoutBinding
import com.valrivel.assemadbase.impl.IUnitaryListener
import com.valrivel.assemadproxy.MidasAdSdk
import com.minoto.ad.Ad
import com.minoto.ad.OnAdListener
import com.minoto.ad.Request

class LogOutDialog(context: Context, private val listener: LogoutListener?): Dialog(context) {

    private val binding : DialogLogoutBinding by lazy {
        DialogLogoutBinding.inflate(LayoutInflater.from(context))
    }

    companion object {
        private const val LOGOUT_AD_POSITION = "LAUNCHER_LOG_OUT"

        fun adPreload() {
            Ad.preload(LOGOUT_AD_POSITION)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        initWindow()
        initView()
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so showing the dialog again requests and attaches a new ad each
        // time.
        initAd()
    }

    private fun initView() {
        binding.dialogDividerCancel.setOnClickListener {
            dismiss()
        }

        binding.dialogDividerConfirm.setOnClickListener {
            dismiss()
            // The listener is nullable, so with no listener, confirm only closes the dialog.
            listener?.onLogoutConfirm()
        }
    }

    private fun initAd() {
        val builder = Ad.Builder()
            .position(LOGOUT_AD_POSITION)
            .listener(object : OnAdListener {
                override fun onSuccess(request: Request) {
                    binding.dialogDividerPlaceHolder.visibility = View.GONE
                    // The listener is registered only after a successful load, and its continue
                    // and exit choices mirror the cancel and confirm buttons.
                    MidasAdSdk.registerUnitaryListener(object : IUnitaryListener {
                        override fun onContinueBrowsing() {
                            dismiss()
                        }

                        override fun onConfirmExit() {
                            dismiss()
                            listener?.onLogoutConfirm()
                        }
                    })
                }
            })
        builder.attachTo(binding.adInfoContainer)
    }

    private fun initWindow() {
        // Outside touches and the back press are both disabled, so the dialog closes only through
        // a button or an ad callback.
        setCanceledOnTouchOutside(false)
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        window?.setDimAmount(0.8f)
        setCancelable(false)
    }

    interface LogoutListener {
        fun onLogoutConfirm()
    }

}
