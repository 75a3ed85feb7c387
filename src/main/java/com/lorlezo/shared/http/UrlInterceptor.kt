/*
 * Rewrites each request URL to /client/v plus version, service and path with sorted query
 * parameters, then signs method, path, query, body, a random nonce and a seconds timestamp with
 * the app secret via Generic.generateSignature. Client id, nonce, timestamp and signature go out
 * as headers, plus the stored x-authorization unless the request already has one.
 */
package com.lorlezo.shared.http

import com.lorlezo.shared.util.Generic
import com.lorlezo.shared.util.Preference
import okio.Buffer
import okhttp3.MultipartBody
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.Response
import java.nio.charset.Charset
import java.util.UUID

class UrlInterceptor(
	private val defaultVersion: String,
	private val service: String,
	private val clientId: String,
	private val appSecret: String
) : Interceptor {

	private fun getSortedQueryString(url: HttpUrl): String {
		val params = url.queryParameterNames
		val keys = params.toMutableList()
		keys.sort()
		if (keys.isNotEmpty()) {
			val list = mutableListOf<String>()
			keys.forEach {
				// Names come from a set and queryParameter returns the first decoded value, so
				// repeats keep one value; b=2&a=1 becomes a=1&b=2.
				list.add("$it=${url.queryParameter(it)}")
			}
			return list.joinToString("&")
		}
		return ""
	}

	override fun intercept(chain: Interceptor.Chain): Response {
		val request = chain.request()
		val builder = request.newBuilder()

		var bodyReq = ""
		// Body is read into a buffer for signing; multipart or absent bodies sign as an empty
		// segment.
		if (request.body != null && request.body !is MultipartBody) {
			val buffer = Buffer()
			request.body?.writeTo(buffer)
			bodyReq = buffer.readString(Charset.forName("UTF-8"))
		}
		val nonce = "${UUID.randomUUID()}"
		val timestamp = "${System.currentTimeMillis() / 1000}"
		val url = request.url
		val encodedPath =
			url.encodedPath
		val httpMethod = request.method
		val qs = getSortedQueryString(url)

		val scheme = url.scheme
		val host = url.host
		val port = url.port

		val baseUrl = "$scheme://$host:$port"
		// Paths under /shared skip the service segment; version 2, service /pay and path /orders
		// give /client/v2/pay/orders.
		val servicePath = if (encodedPath.startsWith("/shared")) "" else service

		val tag = request.tag(String::class.java)
		// A String tag on the request overrides the default version.
		val version = if (tag.isNullOrEmpty()) defaultVersion else tag
		val path = "/client/v$version$servicePath$encodedPath"

		if (qs.isEmpty()) {
			builder.url("$baseUrl$path")
		} else {
			builder.url("$baseUrl$path?$qs")
		}

		// Signed as method|path|query|body|nonce|timestamp|secret
		val signatureSource = listOf(
			httpMethod,
			path,
			qs,
			bodyReq,
			nonce,
			timestamp,
			appSecret
		).joinToString("|")

		val signature = Generic.generateSignature(signatureSource)
		builder.addHeader("x-client-id", clientId)
		builder.addHeader("x-nonce", nonce)
		builder.addHeader("x-timestamp", timestamp)
		builder.addHeader("x-authentication-signature", signature)

		val xAuthorization = Preference.getString("x-authorization")

		val oldXAuthorization = request.headers("x-authorization")
		if (!xAuthorization.isNullOrEmpty() && oldXAuthorization.isEmpty()) {
			builder.addHeader("x-authorization", xAuthorization)
		}

		val req = builder.build()

		return chain.proceed(req)
	}
}
