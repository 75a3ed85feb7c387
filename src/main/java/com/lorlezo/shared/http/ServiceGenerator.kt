/*
 * Builds one Retrofit client with Gson conversion over OkHttp, whose interceptors rewrite and sign
 * the URL, apply re-authorization, add User-Agent and accept-language headers, then log; all is
 * fixed in init.
 */
package com.lorlezo.shared.http

import com.lorlezo.shared.util.StringUtils
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.Retrofit
import okhttp3.OkHttpClient
import java.util.Locale
import java.util.concurrent.TimeUnit

private val contentType = "Content-Type"

private val contentTypeValue = "application/json"

private val timeoutConnect = 30

private val timeoutRead = 30

class ServiceGenerator(
	baseUrl: String,
	version: String,
	service: String,
	clientId: String,
	appSecret: String,
	appVersion: String,
	appName: String
) {

	private val okHttpBuilder = OkHttpClient.Builder()

	private val retrofit: Retrofit

	private fun getLocale(): String {
		val language = Locale.getDefault().language
		val country = Locale.getDefault().country
		// Maps the legacy language code in to id, so a default locale of language in and country
		// ID yields id_ID.
		if (language != null && country != null) {
			val lang = when (language) {
				"in" -> "id"
				else -> language
			}
			return "${lang}_${country}"
		}
		return ""
	}

	init {
		okHttpBuilder.connectTimeout(timeoutConnect.toLong(), TimeUnit.SECONDS)
		okHttpBuilder.readTimeout(timeoutRead.toLong(), TimeUnit.SECONDS)

		val loggingInterceptor = HttpLoggingInterceptor()
		// At level NONE the logging interceptor logs nothing.
		loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE)

		// OkHttp runs these in the order added, so URL rewriting and signing happen before reauth
		// and the header interceptor change headers.
		okHttpBuilder.addInterceptor(
			UrlInterceptor(
				version,
				service,
				clientId,
				appSecret
			)
		)

		okHttpBuilder.addInterceptor(ReauthInterceptor())

		okHttpBuilder.addInterceptor { chain ->
			val original = chain.request()
			val request =
				original.newBuilder()
					.header(
						"User-Agent",
						StringUtils.getUserAgentName(appVersion, appName)
					)
					.addHeader("accept-language", getLocale())
					.method(original.method, original.body)
					.build()

			val response = chain.proceed(request)
			return@addInterceptor response
		}

		okHttpBuilder.addInterceptor(loggingInterceptor)

		val client = okHttpBuilder.build()

		this.retrofit = Retrofit.Builder().baseUrl(baseUrl)
			.client(client)
			.addConverterFactory(GsonConverterFactory.create())
			.build()
	}

	fun <T> createService(serviceClass: Class<T>): T {
		return retrofit.create(serviceClass)
	}
}
