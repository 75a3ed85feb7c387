package com.lorlezo.rentelix

import android.content.Context
import android.net.Uri
import android.os.Looper
import com.lorlezo.rentelix.di.RentelixModule
import com.lorlezo.shared.api.MainService
import com.lorlezo.shared.di.MainModule
import com.lorlezo.shared.http.ResponseResult
import com.lorlezo.shared.repository.LoginRepository
import com.lorlezo.shared.util.Preference
import com.lorlezo.standin.ApiServer
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.runBlocking
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** The stand-in API server of the tests, and the steps that tests share. */
object StandIn {
    lateinit var server: ApiServer

    fun start(context: Context) {
        if (!::server.isInitialized) {
            server = ApiServer(Uri.parse(context.getString(R.string.api_base_url)).port).start()
        }
    }

    /** MainService as the app's Dagger modules build it. */
    fun mainService(): MainService = MainModule().provideMainService(RentelixModule().provideServiceGenerator())

    /** Signs in by email and password and keeps the token as the sign-in screen does. */
    fun signIn(email: String = "demo@example.com", password: String = "Passw0rd1") {
        val params = mapOf("email" to email, "plaintext_password" to password, "stay_signed_in" to true, "client_identifier" to "test-device")
        val result = runBlocking { LoginRepository(mainService()).loginByEmail(params).last() }
        Preference.put("x-authorization", (result as ResponseResult.Success).data!!.authorization_token)
    }

    /** Runs the main looper, letting the server answer on its threads, until [done] or ten seconds pass. */
    fun idleUntil(done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return true
            Thread.sleep(20)
        }
        return false
    }

    /** The next activity that the app started, waiting for it as [idleUntil] does. */
    fun nextStarted(): android.content.Intent? {
        val app = shadowOf(androidx.test.core.app.ApplicationProvider.getApplicationContext<android.app.Application>())
        var intent: android.content.Intent? = null
        idleUntil { intent = app.nextStartedActivity; intent != null }
        return intent
    }

    fun idleFor(millis: Long) = ShadowLooper.idleMainLooper(millis, java.util.concurrent.TimeUnit.MILLISECONDS)
}
