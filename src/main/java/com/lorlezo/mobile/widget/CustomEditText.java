/*
 * Adds a click callback for the right compound drawable of an edit text: onTouchEvent tests each
 * finger-up event against the drawable's area and calls the listener set by
 * setDrawableRightListener.
 */
package com.lorlezo.mobile.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

public class CustomEditText extends AppCompatEditText {
    /**
     * Index into getCompoundDrawables, which returns left, top, right and bottom in that order.
     */
    private final int DRAWABLE_RIGHT = 2;
    private onDrawableRightListener mRightListener;


    public CustomEditText(Context context) {
        super(context);
    }

    public CustomEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only finger-up events are tested, and nothing is checked when no listener or no right
        // drawable is set.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (this.mRightListener != null) {
                // 触摸的是drawableRight，具体判断就是触摸点是否在drawable里面
                Drawable drawable = getCompoundDrawables()[DRAWABLE_RIGHT];
                // With a view 500 px wide and a drawable 48 px wide, a tap at x 452 or more fires
                // the callback.
                if (drawable != null) {
                    // A tap counts as a hit when its X within this view is within one drawable
                    // width of the view's right edge.
                    if (event.getX() >= (getWidth() - drawable.getBounds().width())) {
                        // 触发回调
                        this.mRightListener.onDrawableRightClick(this);
                    }
                }
            }
        }
        // The event always reaches the superclass afterwards, so normal text and cursor handling
        // go on whether or not the drawable was hit.
        return super.onTouchEvent(event);
    }

    /**
     * 定义DrawableRight被点击之后的回调接口
     */
    public interface onDrawableRightListener {
        void onDrawableRightClick(View view);
    }

    public void setDrawableRightListener(onDrawableRightListener listener) {
        this.mRightListener = listener;
    }
}
