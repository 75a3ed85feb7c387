/*
 * Runs deleteSurveyBlock(flow, this) while owner is at least CREATED, suspending until owner is
 * destroyed; a null owner collects nothing and yields null.
 */
package com.lorlezo.shared.ui.fragment

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

internal suspend fun SurveyFragment.observeDeleteSurvey(
    owner: LifecycleOwner?,
    flow: Flow<Any>
) = owner?.repeatOnLifecycle(Lifecycle.State.CREATED, deleteSurveyBlock(flow, this))
