/*
 * Copies route arguments into a QuestionListFragment's fields. inject fetches a
 * SerializationService, casts the target, and reads four keys from its arguments Bundle with no
 * fallback values; a null Bundle throws NullPointerException.
 */
package com.renlatra.knowledge.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// ARouter finds this class by the name "<target>$$ARouter$$Autowired"
public class `QuestionListFragment$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  public override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as QuestionListFragment
    // A missing key gives 0 from getInt and false from getBoolean, which replaces the field
    // defaults of -22 and true.
    substitute.type = substitute.arguments!!.getInt("questionListType")
    substitute.isNeedRefresh = substitute.arguments!!.getBoolean("isNeedRefresh")
    substitute.isNeedLoadMore = substitute.arguments!!.getBoolean("isNeedLoadMore")
    substitute.targetUserId = substitute.arguments!!.getString("targetUserId")
  }
}
