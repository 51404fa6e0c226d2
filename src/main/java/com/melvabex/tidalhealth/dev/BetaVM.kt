/*
 * Empty ViewModel subclass with no state or behavior of its own.
 */
package com.melvabex.tidalhealth.dev

import androidx.lifecycle.ViewModel

class BetaVM : ViewModel()
