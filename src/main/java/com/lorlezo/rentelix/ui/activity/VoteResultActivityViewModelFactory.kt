/*
 * Returns the activity's default view-model factory whenever invoked, wherever a factory supplier
 * is expected.
 */
package com.lorlezo.rentelix.ui.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

internal class VoteResultActivityViewModelFactory(
  private val activity: ComponentActivity
) : () -> ViewModelProvider.Factory {
  override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
