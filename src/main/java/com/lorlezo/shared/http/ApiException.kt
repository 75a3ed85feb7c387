package com.lorlezo.shared.http

import com.google.gson.Gson
import com.lorlezo.shared.data.ErrorResponse
import retrofit2.HttpException
import java.io.IOException

/**
 * The error that repositories hand to the screens. code is the server's meta.code (for example
 * 401000); failures that never got an answer from the server carry a local code instead.
 */
class ApiException(
    val code: Int,
    message: String? = null,
    cause: Throwable? = null
) : Exception(message, cause) {

    override fun toString(): String = "ApiException[code=$code, message=$message]"

    companion object {
        /** No answer: connection refused, timeout, the connection broke off. */
        const val NETWORK_ERROR = 1000

        /** An answer came but could not be read, or anything else went wrong. */
        const val UNKNOWN_ERROR = 1001

        private val gson = Gson()

        /**
         * A non-2xx answer is read as ErrorResponse and gives its meta.code; a body that does not
         * hold one gives status * 1000, the server's own convention (404 -> 404000).
         */
        fun build(e: Throwable): ApiException {
            if (e is ApiException) return e
            return when (e) {
                is HttpException -> {
                    val body = try {
                        e.response()?.errorBody()?.string()
                    } catch (io: IOException) {
                        null
                    }
                    val meta = try {
                        gson.fromJson(body, ErrorResponse::class.java)?.meta
                    } catch (parse: RuntimeException) {
                        null
                    }
                    val code = if (meta != null && meta.code != 0) meta.code else e.code() * 1000
                    ApiException(code, e.message(), e)
                }
                is IOException -> ApiException(NETWORK_ERROR, e.message, e)
                else -> ApiException(UNKNOWN_ERROR, e.message, e)
            }
        }
    }
}
