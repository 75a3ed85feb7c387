/*
 * Extension helpers for Android UI code: digit grouping, lifecycle-bound flow collection, turning
 * a suspend API call into a flow of loading, error and success results, dp-to-pixel conversion and
 * activity launching; flows from apiCall are meant to be collected through observe.
 */
package com.lorlezo.shared.http

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.lorlezo.shared.Config
import com.lorlezo.shared.data.BaseResponse
import java.math.BigDecimal
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

// Groups digits with commas when formatting is enabled in the config
fun Int.addComma(): String {
    return if (Config.formatter) {
        // The English symbols keep the separator a comma on any device locale, so 1234567 becomes
        // "1,234,567".
        var decimalFormat = DecimalFormat(",###", DecimalFormatSymbols.getInstance(Locale.ENGLISH))
        decimalFormat.format(this.toLong())
    } else {
        this.toString()
    }
}

fun <T> Flow<T>.observe(owner: LifecycleOwner?, onChanged: (T) -> Unit) {
    owner?.lifecycleScope?.launch {
        // A null owner launches nothing; otherwise collection restarts whenever the owner reaches
        // CREATED and is cancelled when it is destroyed.
        owner.repeatOnLifecycle(Lifecycle.State.CREATED) {
            collect {
                onChanged(it)
            }
        }
    }
}

fun <T> apiCall(call: suspend () -> BaseResponse<T>): Flow<ResponseResult<T>> = flow {
    emit(ResponseResult.Loading)
    val baseResponse = try {
        call()
    } catch (e: CancellationException) {
        // Rethrowing keeps coroutine cancellation from being reported as an Error.
        throw e
    } catch (e: Throwable) {
        emit(ResponseResult.Error(ApiException.build(e)))
        // Ends the flow so no Success follows the Error.
        return@flow
    }
    emit(ResponseResult.Success(baseResponse.meta, baseResponse.data))
}.catch {
    emit(ResponseResult.Error(ApiException.build(it)))
}

// Returns 0 when no display metrics are available
fun dp2px(context: Context?, dpValue: Float): Int {
    val density = context?.resources?.displayMetrics?.density ?: return 0
    // Adding 0.5 rounds to the nearest pixel: 10dp at density 2.75 gives 27.5 + 0.5, so 28.
    return (dpValue * density + 0.5f).toInt()
}

fun Activity.openActivity(context: Context, cls: Class<*>) {
    startActivity(Intent(context, cls))
}

fun Double.scale(newScale: Int, roundingMode: Int): Double {
    // BigDecimal(Double) keeps the exact binary value, so 2.675 at scale 2 with half-up rounding
    // gives 2.67.
    return BigDecimal(this).setScale(newScale, roundingMode).toDouble()
}

fun Fragment.openActivity(context: Context?, cls: Class<*>) {
    startActivity(Intent(context, cls))
}
