package tmprx

import android.content.Intent
import com.lorlezo.rentelix.R
import com.lorlezo.rentelix.RentelixApp
import com.lorlezo.rentelix.ui.activity.*
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
@Config(application = RentelixApp::class)
class RxScreensTmpTest {
    private fun <T : android.app.Activity> start(c: Class<T>, i: Intent.() -> Unit = {}): T {
        val intent = Intent(org.robolectric.RuntimeEnvironment.getApplication(), c).apply(i)
        val a = Robolectric.buildActivity(c, intent).setup().get()
        ShadowLooper.idleMainLooper()
        return a
    }
    @Test fun signupForm() {
        val a = start(SignupFormActivity::class.java) { putExtra("user_locale", "PH") }
        a.findViewById<android.view.View>(R.id.tv_male).performClick()
        a.findViewById<android.view.View>(R.id.btn_register).performClick()
        ShadowLooper.idleMainLooper()
    }
    @Test fun reportComment() {
        val a = start(ReportCommentActivity::class.java) { putExtra("qid", "1"); putExtra("commentId", "2") }
        a.onMenu()
    }
    @Test fun mobileIdentification() { start(MobileIdentificationActivity::class.java) }
    @Test fun voteResult() {
        val a = start(VoteResultActivity::class.java) { putExtra("content_identifier", "1") }
        a.findViewById<android.view.View>(R.id.tv_popular).performClick()
    }
}
