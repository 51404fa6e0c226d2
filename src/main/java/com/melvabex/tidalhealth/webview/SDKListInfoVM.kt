/*
 * Empty view model that supplies the type argument for SDKListInfoActivity.
 */
package com.melvabex.tidalhealth.webview

import com.minoto.mvvm.CommonViewModel

class SDKListInfoVM : CommonViewModel() {

}
