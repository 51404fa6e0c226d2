package com.melvabex.tidalhealth.push

import com.minoto.mvvm.CommonViewModel

/**
 * Extends CommonViewModel without adding any fields or methods.
 */
class XNPushActVM : CommonViewModel() {

}
