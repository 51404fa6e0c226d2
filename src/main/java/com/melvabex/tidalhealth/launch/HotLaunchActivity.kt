/*
 * Full-screen activity that, on creation, either shows a two-slot splash ad over its content view
 * or schedules itself to close after a fixed delay. Ad switches read from AdStatusHelper decide
 * which path runs and which slots get a position, and the ad's timeout and completion callbacks
 * both end in finish(). It registers with ActivityUtil in onCreate and unregisters in onDestroy,
 * and its finish() override suppresses the exit animation.
 */
package com.melvabex.tidalhealth.launch

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity

import com.gyf.immersionbar.ImmersionBar
import com.melvabex.common.util.ActivityUtil
import com.melvabex.tidalhealth.ad.SplashDoubleAd
import com.melvabex.tidalhealth.databinding.ActivityLaunchBinding
import com.renlatra.common.utils.AdStatusHelper

class HotLaunchActivity : AppCompatActivity() {

    private var binding: ActivityLaunchBinding? = null

    private val closeDelay = 2000L

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).init()

        // An intent carrying FLAG_ACTIVITY_BROUGHT_TO_FRONT ends the activity before registration
        // or any ad work.
        if (intent.flags and Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT != 0) { //任务被带到前台时直接关闭
            finish()
            return
        }

        ActivityUtil.addActivity(this)

        initLaunch()

    }

    override fun onDestroy() {
        ActivityUtil.removeActivity(this)
        super.onDestroy()
    }

    private fun initLaunch() {
        if (AdStatusHelper.isOpenHotLaunchKpAd()) {
            analysis("show ad")
            // A slot whose own switch is off gets an empty position string, so with
            // isOpenHotLaunchKp1Ad true and isOpenHotLaunchKp2Ad false only the first slot
            // receives a position.
            findViewById<View>(android.R.id.content).let { parent ->
                SplashDoubleAd.Builder(parent as ViewGroup)
                    .setPosition(if (AdStatusHelper.isOpenHotLaunchKp1Ad()) "LAUNCHER_HOT_AD_POS" else "", if (AdStatusHelper.isOpenHotLaunchKp2Ad()) "LAUNCHER_HOT_AD_POS_SECOND" else "")
                    .setTimeout(10000)
                    .listener(object : SplashDoubleAd.OnSplashDoubleAdListener{
                        override fun onTimeout() {
                            analysis("show ad onTimeout")
                            // Timeout is routed through onCompleted so both outcomes finish the
                            // same way.
                            onCompleted()
                        }

                        override fun onCompleted() {
                            analysis("show ad onCompleted")
                            finish()
                        }
                    }).show()
            }
        } else {
            // With the switch off the screen stays for closeDelay, 2000 ms, then finishes.
            Handler(mainLooper).postDelayed({
                finish()
            }, closeDelay)
            analysis("don't show ad, switch is close")
        }
    }

    override fun finish() {
        super.finish()
        overridePendingTransition(0, 0)
    }

    private fun analysis(action: String) {
    }
}
