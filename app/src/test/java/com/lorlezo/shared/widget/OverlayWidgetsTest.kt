package com.lorlezo.shared.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.FrameLayout
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The overlays that grey out a blocked survey row and shade a thumbnail are drawn across the whole view. */
@RunWith(RobolectricTestRunner::class)
class OverlayWidgetsTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()

    /** Notes the area it is drawn into. */
    private class Overlay : ColorDrawable(Color.GRAY) {
        var drawnIn: Rect? = null
        override fun draw(canvas: Canvas) {
            drawnIn = Rect(bounds)
        }
    }

    /** The area that the overlay set by [setOverlay] is drawn into, once the view is laid out at 120 x 40 in a parent that draws it as the screen would. */
    private fun <V : View> overlayArea(view: V, setOverlay: V.(Overlay) -> Unit): Rect? {
        val overlay = Overlay()
        view.setOverlay(overlay)
        val parent = FrameLayout(context)
        parent.addView(view, FrameLayout.LayoutParams(120, 40))
        parent.measure(View.MeasureSpec.makeMeasureSpec(120, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(40, View.MeasureSpec.EXACTLY))
        parent.layout(0, 0, 120, 40)
        parent.draw(Canvas(Bitmap.createBitmap(120, 40, Bitmap.Config.ARGB_8888)))
        return overlay.drawnIn
    }

    @Test
    fun overlaysCoverTheWholeView() {
        // A row layout without background, as a survey row is, and a thumbnail.
        assertEquals(Rect(0, 0, 120, 40), overlayArea(ForegroundRelativeLayout(context)) { setForegroundColor(it) })
        assertEquals(Rect(0, 0, 120, 40), overlayArea(GradientImageView(context)) { setForegroundColor(it) })
    }
}
