/*
 * Returns the activity's own ViewModelStore whenever invoked, so view models are scoped to it.
 */
package com.lorlezo.rentelix.ui.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

internal class VoteResultActivityViewModelStore(
  private val activity: ComponentActivity
) : () -> ViewModelStore {
  override fun invoke(): ViewModelStore = activity.viewModelStore
}
