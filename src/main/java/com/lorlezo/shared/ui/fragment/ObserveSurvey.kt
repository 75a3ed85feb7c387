/*
 * Collects survey results only while a lifecycle owner is at least created.
 */
package com.lorlezo.shared.ui.fragment

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import com.lorlezo.shared.data.Survey
import kotlinx.coroutines.flow.Flow

suspend fun <T> LifecycleOwner?.observeSurvey(
    flow: Flow<T>,
    fragment: SurveyFragment,
    survey: Survey
) {
    // repeatOnLifecycle restarts collection each time the owner reaches CREATED and suspends until
    // it is destroyed; a null owner skips all of this and returns at once.
    this?.repeatOnLifecycle(Lifecycle.State.CREATED) {
        flow.collectSurveyResults(fragment, survey)
    }
}
