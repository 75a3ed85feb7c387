/*
 * Builds MainService from ServiceGenerator against a LocalApiServer and checks the requests that
 * arrive. One test checks the /client/v3 path prefix with its service segment and the sorted
 * query. One checks the nonce, timestamp, client id, MD5 signature and stored-token headers. One
 * checks which token goes in x-authorization when the caller passes one or the call asks for
 * reauthorization. MMKV is initialized before anything touches Preference.
 */
package com.lorlezo.shared.http

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.lorlezo.shared.api.MainService
import com.lorlezo.shared.util.Preference
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.security.MessageDigest
import java.util.UUID
import kotlin.math.abs

/**
 * MainService built by ServiceGenerator, as the app builds it, against a local server: what
 * reaches the server after UrlInterceptor and ReauthInterceptor.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UrlInterceptorTest {

    private lateinit var server: LocalApiServer
    private lateinit var service: MainService

    @Before
    fun setUp() {
        MMKV.initialize(ApplicationProvider.getApplicationContext())
        server = LocalApiServer()
        // The version "3" and segment "/rentelix" show up in the expected paths. "client-7" comes
        // back as x-client-id, and "app-secret" is the last field of the signed text.
        service = ServiceGenerator(server.baseUrl, "3", "/rentelix", "client-7", "app-secret", "2.4.0", "Rentelix")
            .createService(MainService::class.java)
    }

    @After
    fun tearDown() = server.close()

    @Test
    fun rewritesToVersionedPathWithServiceSegmentExceptSharedAndSortsQuery() = runBlocking {
        // The query is passed in insertion order, but the server must see its keys sorted
        // alphabetically.
        service.getFAQs(linkedMapOf("page" to 1, "page_size" to 10, "locale" to "en_US", "keyword" to "tax", "category" to "ALL"))
        service.getPointHistory(2, 20, "2024-01-01", "SURVEY")

        // FAQs go under shared while point history goes under rentelix, both after /client/v3.
        assertEquals(
            "/client/v3/shared/faqs?category=ALL&keyword=tax&locale=en_US&page=1&page_size=10",
            server.requests[0].target
        )
        assertEquals(
            "/client/v3/rentelix/user/activity/point-histories?occupied_type=SURVEY&page=2&page_size=20&start_date=2024-01-01",
            server.requests[1].target
        )
    }

    @Test
    fun signsEachCallAndAddsTheStoredToken() = runBlocking {
        Preference.put("x-authorization", "stored-token")

        service.loginByEmail(mapOf("email" to "a@example.com", "plaintext_password" to "Secret123", "stay_signed_in" to true))

        val request = server.requests.single()
        val nonce = request.header("x-nonce")!!
        val timestamp = request.header("x-timestamp")!!
        // UUID.fromString throws on a nonce that is not a UUID, which fails the test.
        UUID.fromString(nonce)
        // The timestamp is in seconds and must lie within a minute of the test's clock.
        assertTrue(abs(timestamp.toLong() - System.currentTimeMillis() / 1000) < 60)
        assertEquals("client-7", request.header("x-client-id"))
        assertTrue(request.body.contains("\"email\":\"a@example.com\""))
        // The signed text is the method, path, an empty field, body, nonce, timestamp and secret,
        // joined by |, then hashed with MD5 into lowercase hex.
        assertEquals(
            md5Hex("POST|/client/v3/shared/sign-in/email-password||${request.body}|$nonce|$timestamp|app-secret"),
            request.header("x-authentication-signature")
        )
        // Comparing the whole list proves exactly one x-authorization value was sent.
        assertEquals(listOf("stored-token"), request.headers["x-authorization"])
    }

    @Test
    fun callerTokenWinsAndReauthControlSendsTheReauthToken() = runBlocking {
        Preference.put("x-authorization", "stored-token")
        Preference.put("x-reauthorization", "reauth-token")

        service.reset("one-time-token", mapOf("plaintext_password" to "NewSecret123"))
        service.updateUserSensitiveInfo(mapOf("paypal_account" to "a@example.com"))

        // A token passed by the caller replaces the stored one. The update call carries the reauth
        // token, and no Reauth-Control header reaches the server.
        assertEquals(listOf("one-time-token"), server.requests[0].headers["x-authorization"])
        assertEquals(listOf("reauth-token"), server.requests[1].headers["x-authorization"])
        assertNull(server.requests[1].header("Reauth-Control"))
    }

    /**
     * %02x keeps leading zeros, so each byte gives exactly two hex digits.
     */
    private fun md5Hex(text: String): String =
        MessageDigest.getInstance("MD5").digest(text.toByteArray()).joinToString("") { "%02x".format(it) }
}
