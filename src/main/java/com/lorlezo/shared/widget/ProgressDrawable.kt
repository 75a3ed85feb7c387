/*
 * Draws a spinner of twelve capsule-shaped spokes around the center of its bounds and turns it in
 * 30-degree steps driven by an endlessly repeating ValueAnimator. start registers this drawable as
 * the update listener. onAnimationUpdate stores a snapped angle and invalidates, and draw rotates
 * the cached spoke path by that angle.
 */
package com.lorlezo.shared.widget

import android.animation.ValueAnimator
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.Rect
import android.graphics.drawable.Animatable
import kotlin.math.max

class ProgressDrawable : PaintDrawable(), Animatable, ValueAnimator.AnimatorUpdateListener {

    private val mValueAnimator: ValueAnimator = ValueAnimator.ofInt(30, 3600)
    private val mPath: Path = Path()
    private var mProgressDegree: Int = 0
    private var mWidth: Int = 0
    private var mHeight: Int = 0

    init {
        // With no interpolator the value moves linearly from 30 to 3600 over 10 s, which is ten
        // turns, or one turn per second.
        mValueAnimator.duration = 10000L
        mValueAnimator.interpolator = null
        mValueAnimator.repeatCount = ValueAnimator.INFINITE
        mValueAnimator.repeatMode = ValueAnimator.RESTART
    }

    override fun draw(canvas: Canvas) {
        val bounds: Rect = bounds
        val width: Int = bounds.width()
        val height: Int = bounds.height()
        val radius: Float = max(1f, width / 22f)
        // The path is rebuilt only when the size changes. For example, width 44 gives radius 2 and
        // a spoke spanning x 32 to 44 at mid-height.
        if (mWidth != width || mHeight != height) {
            mPath.reset()
            mPath.addCircle(width - radius, height / 2f, radius, Path.Direction.CW)
            mPath.addRect(
                width - 5 * radius, height / 2f - radius, width - radius,
                height / 2f + radius, Path.Direction.CW
            )
            mPath.addCircle(width - 5 * radius, height / 2f, radius, Path.Direction.CW)
            mWidth = width
            mHeight = height
        }

        canvas.save()
        canvas.rotate(mProgressDegree.toFloat(), width / 2f, height / 2f)
        for (i in 0..11) {
            // Alpha rises by 17 per spoke, starting at 85, and each spoke is turned 30 degrees
            // past the previous one.
            mPaint.alpha = (i + 5) * 17
            canvas.rotate(30f, width / 2f, height / 2f)
            canvas.drawPath(mPath, mPaint)
        }
        canvas.restore()
    }

    override fun isRunning(): Boolean {
        return mValueAnimator.isRunning
    }

    override fun onAnimationUpdate(animation: ValueAnimator) {
        // Snaps the value to a multiple of 30 (745 becomes 720), so the spinner jumps a whole
        // spoke at a time.
        mProgressDegree = (animation.animatedValue as Int) / 30 * 30
        invalidateSelf()
    }

    override fun start() {
        if (!mValueAnimator.isRunning) {
            mValueAnimator.addUpdateListener(this)
            mValueAnimator.start()
        }
    }

    override fun stop() {
        if (mValueAnimator.isRunning) {
            // Removing the update listener before cancel means start can register this drawable
            // again without adding it twice.
            mValueAnimator.removeAllListeners()
            mValueAnimator.removeAllUpdateListeners()
            mValueAnimator.cancel()
        }
    }
}
