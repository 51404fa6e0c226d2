/*
 * Fills the fields of a LovedAnalyseActivity from the extras of the intent that launched it, with
 * one extra key per field. Each read passes the field's current value as the fallback, so a
 * missing extra leaves the initializer's default in place.
 */
package com.renlatra.record.analyse.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Copies the route extras into the fields of [LovedAnalyseActivity].
 */
 class `LovedAnalyseActivity$$ARouter$$Autowired`: ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    // The cast throws ClassCastException if any other object is passed in.
    val substitute = target as LovedAnalyseActivity
    substitute.loveCount = substitute.getIntent().getIntExtra("loveCount", substitute.loveCount)
    substitute.easyLoveCount = substitute.getIntent().getIntExtra("easyLoveCount", substitute.easyLoveCount)
    substitute.preProbability = substitute.getIntent().getIntExtra("preProbability", substitute.preProbability)
    // String extras are read through getExtras(), so a null bundle and a missing key both keep the
    // existing value, which defaults to today's date.
    substitute.startDate = substitute.getIntent().getExtras()?.getString("startDate") ?: substitute.startDate
    substitute.endDate = substitute.getIntent().getExtras()?.getString("endDate") ?: substitute.endDate
    substitute.menesure = substitute.getIntent().getIntExtra("menesure", substitute.menesure)
    substitute.cycle = substitute.getIntent().getIntExtra("cycle", substitute.cycle)
    substitute.isPeriod = substitute.getIntent().getBooleanExtra("isPeriod", substitute.isPeriod)
  }
}
