/*
 * For requests carrying a Reauth-Control marker, sets x-authorization to the stored
 * re-authorization token and drops the marker.
 */
package com.lorlezo.shared.http

import com.lorlezo.shared.util.Preference
import okhttp3.Interceptor
import okhttp3.Response

class ReauthInterceptor : Interceptor {

	override fun intercept(chain: Interceptor.Chain): Response {
		var request = chain.request()
		val reauthControl = request.headers("Reauth-Control")
		if (reauthControl.isNotEmpty()) {
			val builder = request.newBuilder()
			// header() overwrites any earlier x-authorization; no stored value sends an empty one.
			builder.header("x-authorization", Preference.getString("x-reauthorization") ?: "")
			builder.removeHeader("Reauth-Control")
			request = builder.build()
		}

		return chain.proceed(request)
	}
}
