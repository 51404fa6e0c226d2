/*
 * Empty view model that adds nothing to CommonViewModel.
 */
package com.melvabex.tidalhealth.webview

import com.minoto.mvvm.CommonViewModel

class WebViewActVM : CommonViewModel() {

}
