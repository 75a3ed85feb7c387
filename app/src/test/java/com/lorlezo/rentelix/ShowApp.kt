package com.lorlezo.rentelix

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.lorlezo.rentelix.ui.activity.SplashActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer
import java.io.File

/**
 * Starts the app from its launcher against the stand-in server and shows what it shows: the texts
 * of the screen on top, and a screenshot in target/screens. Not part of the test run; the README
 * names the command (`-Dtest=ShowApp`).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ShowApp {

    @Test
    fun newUser() = show("new-user", signedIn = false)

    @Test
    fun signedInUser() = show("signed-in", signedIn = true)

    private fun show(name: String, signedIn: Boolean) {
        // Frames wait for the clock, which only idleFor moves: an endless animation (a spinner) then
        // draws frame by frame instead of running within one idle.
        ShadowChoreographer.setPaused(true)
        com.lorlezo.shared.Config.locale = ""
        if (signedIn) StandIn.signIn()
        var top: Activity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        StandIn.idleFor(3000)
        var next: Intent? = StandIn.nextStarted()
        var hops = 0
        while (next != null && hops++ < 5) {
            top = Robolectric.buildActivity(Class.forName(next.component!!.className).asSubclass(Activity::class.java), next).setup().get()
            next = StandIn.nextStarted()
        }
        StandIn.idleFor(1000)
        val root = top.window.decorView
        println("== ${top.javaClass.name}: " + texts(root).joinToString(" | "))
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File("target/screens/$name.png").apply { parentFile.mkdirs() }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("== screenshot: ${file.absolutePath}")
    }

    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
