package com.lorlezo.rentelix

import android.content.Context
import android.net.Uri
import android.os.Looper
import com.lorlezo.rentelix.api.RentelixService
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
            val port = Uri.parse(context.getString(R.string.api_base_url)).port
            // Another test JVM on this machine may hold the port: wait for it, up to five minutes.
            for (attempt in 1..300) {
                try {
                    server = ApiServer(port).start()
                    return
                } catch (e: java.net.BindException) {
                    Thread.sleep(1000)
                }
            }
            server = ApiServer(port).start()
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

    /** Signs up a new user and returns its token; a test signs in again as its own user where it needs to. */
    fun newUser(): String {
        signUpNew()
        return Preference.getString("x-authorization")!!
    }

    /** Calls the API as the user of [token], then goes back to the signed-in user. */
    fun <T> by(token: String, call: suspend RentelixService.() -> T): T {
        val signedIn = Preference.getString("x-authorization")
        Preference.put("x-authorization", token)
        try {
            return runBlocking { RentelixModule().let { it.provideRentelixService(it.provideServiceGenerator()) }.call() }
        } finally {
            Preference.put("x-authorization", signedIn)
        }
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

    /** The next start of [screen], waiting as [nextStarted] does and passing over screens started before it. */
    fun nextStarted(screen: Class<*>): android.content.Intent? =
        generateSequence { nextStarted() }.firstOrNull { it.component?.className == screen.name }

    fun idleFor(millis: Long) = ShadowLooper.idleMainLooper(millis, java.util.concurrent.TimeUnit.MILLISECONDS)

    private var accounts = 0

    /**
     * Signs up a new account (mobile code, then the sign-up form's fields) and keeps its token as
     * [signIn] does: fresh data for a test that changes the server's state. Returns its mobile.
     */
    fun signUpNew(gender: String = "MALE", birthday: String = "1990-01-01", referral: String? = null): String {
        val service = RentelixModule().let { it.provideRentelixService(it.provideServiceGenerator()) }
        val n = synchronized(this) { ++accounts }
        // The server lives as long as this counter, so each number is new to it.
        val mobile = "918" + n.toString().padStart(7, '0')
        val token = runBlocking {
            service.sendMobileCode("", mapOf("action" to "SIGN_UP", "area_code" to "+63", "mobile" to mobile,
                "client_identifier" to "test-device", "locale" to "en_PH"))
            val bind = service.verifyCodeForMobileSignup(mapOf("area_code" to "+63", "mobile" to mobile,
                "verification_code" to server.lastCode(mobile))).data!!.mobile_bind_token!!
            val form = mutableMapOf<String, Any>("mobile_bind_token" to bind, "user_name" to "u$mobile", "gender" to gender,
                "birthday" to birthday, "region" to "PH", "language" to "en", "plaintext_password" to "Passw0rd1")
            referral?.let { form["referral"] = it }
            service.signUp(form).data!!.authorization_token
        }
        Preference.put("x-authorization", token)
        return mobile
    }

    /** Home as the app opens it, then the tab (and sub-page) that a "/home" link with these extras picks. */
    fun openHome(primary: Int, secondary: Int = -1): MainActivity {
        val context = androidx.test.core.app.ApplicationProvider.getApplicationContext<Context>()
        val home = org.robolectric.Robolectric.buildActivity(MainActivity::class.java, android.content.Intent(context, MainActivity::class.java)).setup()
        idleFor(100)
        home.newIntent(android.content.Intent(context, MainActivity::class.java)
            .putExtra("primary_fragment", primary).putExtra("secondary_fragment", secondary))
        idleFor(100)
        return home.get()
    }

    /** The first fragment of type [T] anywhere in the activity's fragment tree. */
    inline fun <reified T : androidx.fragment.app.Fragment> fragment(activity: androidx.fragment.app.FragmentActivity): T =
        fragments(activity.supportFragmentManager).filterIsInstance<T>().first()

    fun fragments(fm: androidx.fragment.app.FragmentManager): List<androidx.fragment.app.Fragment> =
        fm.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

    /** The popup of type [T] showing over the activity (XPopup adds it to the decor view), or null. */
    inline fun <reified T : com.lxj.xpopup.core.BasePopupView> popup(activity: android.app.Activity): T? =
        (activity.window.decorView as android.view.ViewGroup).let { decor ->
            (0 until decor.childCount).map { decor.getChildAt(it) }.filterIsInstance<T>().lastOrNull { it.isShow }
        }

    /** Clicks the view [id] of the list row at adapter [position] (the row itself when [id] is 0). */
    fun clickRow(list: androidx.recyclerview.widget.RecyclerView, position: Int, id: Int = 0) {
        list.scrollToPosition(position)
        idleFor(10)
        list.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
            android.view.View.MeasureSpec.makeMeasureSpec(1920, android.view.View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        val row = list.findViewHolderForAdapterPosition(position)!!.itemView
        (if (id == 0) row else row.findViewById(id)).performClick()
        idleFor(10)
    }

    /**
     * Answers the signed-in user's surveys that pay at once (profile, agreement, research, partner,
     * retention): 280 points; 380 [withInvitedFriend], a friend it invites answering them too.
     */
    fun earnPoints(withInvitedFriend: Boolean = false): Unit = runBlocking {
        val api = mainService()
        if (withInvitedFriend) {
            val me = Preference.getString("x-authorization")!!
            signUpNew(referral = api.getMyInvitationInfo().data!!.invitation_code)
            earnPoints()
            Preference.put("x-authorization", me)
        }
        val links = listOf(api.getProfileSurveyLink("profile"), api.getUserAgreementSurveyLink("intage"),
            api.getResearchSurveyLink("r1002"), api.getResearchSurveyLink("y2001"), api.getResearchSurveyLink("t3001"))
        for (link in links) java.net.URL(link.data!!.url + "/end?status=COMPLETE").readBytes()
    }

    /** Ten daily check-ins of the signed-in user on ten server days, which win one lucky-draw ticket; the clock is set back. */
    fun earnTicket() = runBlocking {
        val api = mainService()
        for (day in 0 until 10) {
            if (day > 0) server.advanceClock(java.time.Duration.ofDays(1))
            api.check()
        }
        server.advanceClock(java.time.Duration.ofDays(-9))
    }

    /**
     * A new live quick poll (category c1, for everyone) suggested by the signed-in user and approved
     * on the server, so that a test has a poll of its own: its votes and comments start empty.
     */
    fun livePoll(title: String, type: String = "SINGLE_ANSWER", answers: List<String> = listOf("Yes", "No")): String {
        val id = runBlocking {
            mainService().createQuickpoll(mapOf("title" to title, "category_id" to "c1", "type" to type, "gender" to "ALL",
                "age_min" to 14, "age_max" to 99, "answers" to answers.map { mapOf("name" to it) }))
        }.data!!
        val approve = java.net.URL(server.baseUrl() + "_standin/quickpolls/$id/approve").openConnection() as java.net.HttpURLConnection
        approve.requestMethod = "POST"
        check(approve.responseCode == 200)
        return id
    }

    /**
     * Passes the re-auth screen that [caller] started with [request] (the router's /re-auth, for a
     * result) by the account's [mobile], and hands the screen's result back to [caller].
     */
    fun passReauth(caller: android.app.Activity, request: android.content.Intent, mobile: String) {
        val reauth = org.robolectric.Robolectric.buildActivity(com.lorlezo.rentelix.ui.activity.ReauthActivity::class.java, request).setup().get()
        reauth.findViewById<android.widget.EditText>(R.id.et_mobile).setText(mobile)
        reauth.findViewById<android.view.View>(R.id.btn_verify).performClick()
        idleUntil { reauth.isFinishing }
        shadowOf(caller).receiveResult(request, shadowOf(reauth).resultCode, shadowOf(reauth).resultIntent)
        idleFor(10)
    }
}
