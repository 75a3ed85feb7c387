/*
 * Exercises the suggest-a-quick-poll form from the home screen to the server and back. openForm
 * taps the live polls list's trailing card and builds the form from the intent the home started
 * for a result. It then waits for the categories to load. Tests fill the title, tap tags in the
 * category and answer-type flow layouts, and type into answer rows. Those rows are reached by
 * forcing the list through measure and layout. Success is read from the finishing flag, the result
 * code and the user's messages from the main service, where a sent poll's title appears.
 */
package com.lorlezo.rentelix.ui.activity

import android.Manifest
import android.app.Activity
import android.app.Application
import android.graphics.Bitmap
import android.graphics.Color
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.lorlezo.rentelix.MainActivity
import com.lorlezo.rentelix.R
import com.lorlezo.rentelix.StandIn
import com.lorlezo.shared.Config
import com.lorlezo.shared.ui.fragment.LiveQuickpollFragment
import com.luck.picture.lib.PictureSelectorFragment
import com.luck.picture.lib.entity.LocalMedia
import com.zhy.view.flowlayout.TagFlowLayout
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

/** Suggest a quick poll: from the live polls' last card, with a photo, a category, answers and quiz explanations. */
@RunWith(RobolectricTestRunner::class)
class SuggestQuickpollActivityTest {

    @Before
    fun freshUser() {
        Config.locale = ""
        // Each test begins with a newly signed-up user.
        StandIn.signUpNew()
    }

    /**
     * Clicks the child view at that position, which is how TagFlowLayout registers a selection,
     * then idles for 10.
     */
    private fun tap(tags: TagFlowLayout, position: Int) {
        tags.getChildAt(position).performClick()
        StandIn.idleFor(10)
    }

    private fun answers(screen: Activity): RecyclerView = screen.findViewById<RecyclerView>(R.id.recyclerView).apply {
        // Measures and lays out the list at exactly 1080 by 1920 on every call, so rows are bound
        // and findViewHolderForAdapterPosition can return them.
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 1920)
    }

    /**
     * Fills a row's name, and its explanation only when one is given. The row must already be
     * bound, or the !! throws.
     */
    private fun answer(screen: Activity, position: Int, name: String, explanation: String? = null) {
        val row = answers(screen).findViewHolderForAdapterPosition(position)!!.itemView
        row.findViewById<EditText>(R.id.et_name).setText(name)
        if (explanation != null) row.findViewById<EditText>(R.id.et_description).setText(explanation)
    }

    /**
     * runBlocking makes the suspending call from the test thread. Only page 1 is read, and each
     * message becomes its description.
     */
    private fun myMessages() = runBlocking { StandIn.mainService().getMyMessages(mapOf("page" to 1)).data!!.map { it.description } }

    /** Opens the form, as the live polls' trailing card does, for the list's result. */
    private fun openForm(home: MainActivity = StandIn.openHome(primary = 1)): SuggestQuickpollActivity {
        val live = StandIn.fragment<LiveQuickpollFragment>(home)
        val list = live.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // Waits for at least two items so that the last row can be the trailing card.
        StandIn.idleUntil { (list.adapter?.itemCount ?: 0) > 1 }
        StandIn.clickRow(list, list.adapter!!.itemCount - 1, R.id.tv_vote)
        // The click starts the form for a result, so its intent is taken from the home's
        // started-for-result record rather than built by hand.
        val request = shadowOf(home).nextStartedActivityForResult
        assertEquals(SuggestQuickpollActivity::class.java.name, request.intent.component?.className)
        val screen = Robolectric.buildActivity(SuggestQuickpollActivity::class.java, request.intent).setup().get()
        // Categories arrive after setup, so tapping a tag must wait until the category adapter has
        // items.
        StandIn.idleUntil { (screen.findViewById<TagFlowLayout>(R.id.tag_category).adapter?.count ?: 0) > 0 }
        return screen
    }

    @Test
    fun quizWithPhotoIsSentAndTheListThanks() {
        val home = StandIn.openHome(primary = 1)
        val screen = openForm(home)
        val title = "Which planet is the largest?"
        screen.findViewById<EditText>(R.id.et_title).setText(title)
        tap(screen.findViewById(R.id.tag_category), 0)
        // Answer type position 3 is the quiz, which is why explanations are typed next.
        tap(screen.findViewById(R.id.tag_answer_type), 3)
        answer(screen, 0, "Jupiter", "It is the largest")
        answer(screen, 1, "Mars", "It is smaller than Earth")

        // The photo: picked in the library's gallery, then uploaded.
        shadowOf(ApplicationProvider.getApplicationContext<Application>())
            .grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.CAMERA)
        // The picker ignores a tap within 0.6 s of the app's start, as a double tap.
        StandIn.idleFor(1000)
        // Opens the picture library's picker. Its intent comes from the next-started queue, and
        // the activity is built by class name as a FragmentActivity.
        screen.findViewById<View>(R.id.btn_upload_image).performClick()
        val pickerIntent = StandIn.nextStarted()!!
        @Suppress("UNCHECKED_CAST")
        val picker = Robolectric.buildActivity(Class.forName(pickerIntent.component!!.className) as Class<FragmentActivity>, pickerIntent).setup().get()
        // A 400 by 300 green JPEG is written to the picker's cache dir, so the pick has a real
        // file behind it.
        val photo = File(picker.cacheDir, "poll.jpg")
        photo.outputStream().use { Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.GREEN) }.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        // Selects the file in the library's fragment as a tap would, then presses the library's
        // complete button. The form's cover view becoming visible shows it received the photo.
        picker.supportFragmentManager.fragments.filterIsInstance<PictureSelectorFragment>().first()
            .confirmSelect(LocalMedia.generateLocalMedia(picker, photo.absolutePath), false)
        picker.findViewById<View>(com.luck.picture.lib.R.id.ps_complete_select).performClick()
        assertTrue(StandIn.idleUntil { screen.findViewById<View>(R.id.cover).visibility == View.VISIBLE })

        screen.findViewById<View>(R.id.btn_submit).performClick()
        // After submit, the form finishes with result code 200, and the new poll's title shows up
        // in the user's messages.
        assertTrue(StandIn.idleUntil { screen.isFinishing })
        assertEquals(200, shadowOf(screen).resultCode)
        assertTrue(myMessages().any { it.contains(title) })

        // The live list thanks for it when the form hands back its result.
        shadowOf(home).receiveResult(screen.intent, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
        val thanks = screen.getString(R.string.toast_popup_suggest_quickpoll_done)
        // The thanks appears in the home's toast text view.
        assertTrue(StandIn.idleUntil { home.findViewById<TextView>(R.id.toast_text)?.text?.toString() == thanks })
    }

    @Test
    fun formShowsEveryMissingPartAndSendsNothing() {
        val screen = openForm()
        val submit = screen.findViewById<View>(R.id.btn_submit)
        // An empty submit shows the missing-category line, and tapping a category hides it again.
        submit.performClick()
        StandIn.idleFor(300)
        assertEquals(View.VISIBLE, screen.findViewById<TextView>(R.id.tv_miss_category).visibility)
        tap(screen.findViewById(R.id.tag_category), 0)
        assertEquals(View.GONE, screen.findViewById<TextView>(R.id.tv_miss_category).visibility)

        // A title of five characters at least, and answers of two characters at least.
        val title = screen.findViewById<EditText>(R.id.et_title)
        // "Hi" is under five characters, so the form stays open.
        title.setText("Hi")
        answer(screen, 0, "Jupiter")
        answer(screen, 1, "Mars")
        submit.performClick()
        StandIn.idleFor(300)
        assertFalse(screen.isFinishing)
        title.setText("Which planet is the largest?")
        // The title is now long enough, but "M" is a single character, so the submit is refused
        // again.
        answer(screen, 1, "M")
        submit.performClick()
        StandIn.idleFor(300)
        assertFalse(screen.isFinishing)

        // A quiz answer needs an explanation of five characters at least.
        tap(screen.findViewById(R.id.tag_answer_type), 3)
        // "Big" has three characters, under the five an explanation needs.
        answer(screen, 0, "Jupiter", "Big")
        answer(screen, 1, "Mars", "It is smaller than Earth")
        submit.performClick()
        StandIn.idleFor(300)
        assertFalse(screen.isFinishing)

        // Answers stop at fourteen, the two first rows included.
        repeat(20) { screen.findViewById<View>(R.id.btn_add_answer).performClick() }
        assertEquals(14, answers(screen).adapter!!.itemCount)
        // None of the refused submits reached the server, since no message contains the title.
        assertFalse(myMessages().any { it.contains("Which planet") })
    }
}
