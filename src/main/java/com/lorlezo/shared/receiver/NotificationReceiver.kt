/*
 * Turns a received push-notification broadcast into in-app navigation and, when the push carries
 * tracking fields, reports it to the backend. onReceive reads string extras, maps the "link" value
 * to a router path plus a Bundle of fragment indices, and starts that route through the router.
 * Tracking then runs in a fire-and-forget GlobalScope coroutine whose emitted results are
 * collected and discarded.
 */
package com.lorlezo.shared.receiver

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.lorlezo.shared.api.MainService
import com.lorlezo.shared.http.ApiException
import com.lorlezo.shared.http.ResponseResult
import com.sankuai.waimai.router.core.UriRequest
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

@AndroidEntryPoint
class NotificationReceiver: Hilt_NotificationReceiver() {

    /**
     * Filled by Hilt field injection, which the generated base class performs inside
     * super.onReceive, so it is unusable before that call.
     */
    @Inject
    lateinit var service: MainService

    private fun trackPushEvent(category: String, uniqueId: String, sendingDate: String) {
        GlobalScope.launch {
            // Loading, Success and Error are emitted but the empty collect ignores them, so
            // failures never reach the caller or the user.
            flow<ResponseResult<String>> {
                emit(ResponseResult.Loading)

                val response = try {
                    val payload = mapOf(
                        "category" to category,
                        "method" to "ANDROID",
                        "unique_id" to uniqueId,
                        "sending_date" to sendingDate,
                    )
                    service.trackPushEvent(payload)
                } catch (e: Throwable) {
                    // Errors from the request become an Error emission, and the early return skips
                    // the Success emission.
                    emit(ResponseResult.Error(ApiException.build(e)))
                    return@flow
                }
                emit(ResponseResult.Success(response.meta, response.data))
            }
                .catch { e ->
                    emit(ResponseResult.Error(ApiException.build(e)))
                }
                .collect {
                }
        }
    }

    override fun onReceive(context: Context, intent: Intent?) {
        // Must stay first: later code relies on the injection done here.
        super.onReceive(context, intent)

        val category = intent?.getStringExtra("category")
        val uniqueId = intent?.getStringExtra("unique_id")
        val sendingDate = intent?.getStringExtra("sending_date")

        val link = intent?.getStringExtra("link")
        val contentIdentifier = intent?.getStringExtra("content_identifier")
        // Stays "/home" when link is null, unrecognised, or one of the cases that only fill the
        // bundle; for example, POINT_EXCHANGE_HISTORY opens "/home" with primary_fragment 3 and
        // secondary_fragment 1.
        var route = "/home"
        val bundle = Bundle()

        // Map the push link type to a router path and the fragments to open there
        when (link) {
            "QUICKPOLL_VOTE" -> {
                route = "/quickpoll/result?quickpollid=$contentIdentifier"
            }
            "QUICKPOLL_COMMENT" -> {
                route = "/quickpoll/result?quickpollid=$contentIdentifier"
            }
            "LUCK_DRAW" -> {
                route = "/entertainment/draw-ticket"
            }
            "POINT_HISTORY" -> {
                bundle.putInt("primary_fragment", 3)
                bundle.putInt("secondary_fragment", 0)
            }
            "POINT_EXCHANGE_HISTORY" -> {
                bundle.putInt("primary_fragment", 3)
                bundle.putInt("secondary_fragment", 1)
            }
            "CHECK_IN" -> {
                route = "/entertainment/check-in"
            }
            "SURVEY_LIST" -> {
                bundle.putInt("primary_fragment", 2)
            }
            "MY_MESSAGE_DETAIL" -> {
                route = "my-message"
                bundle.putString("content_identifier", contentIdentifier)
            }
        }

        // The bundle is always attached, empty when no case filled it, and NEW_TASK is set because
        // the start comes from a receiver context rather than an activity.
        UriRequest(context, route)
            .putField("com.sankuai.waimai.router.from", 4)
            .putField("com.sankuai.waimai.router.activity.intent_extra", bundle)
            .putField("com.sankuai.waimai.router.activity.flags", Intent.FLAG_ACTIVITY_NEW_TASK)
            .start()

        // Navigation above runs regardless; tracking is only sent when all three fields are
        // non-null and non-empty.
        if (!category.isNullOrEmpty() && !uniqueId.isNullOrEmpty() && !sendingDate.isNullOrEmpty()) {
            trackPushEvent(category, uniqueId, sendingDate)
        }
    }
}
