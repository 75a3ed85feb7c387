/*
 * Stand-in for the Aries UIWidget RadiusView delegate (com.aries.ui.view.radius), which no
 * registry serves. Written from this project's callers: it draws the view's background as a
 * rounded GradientDrawable with an optional stroke, from the rv_* attributes of the layout, with
 * pressed and disabled colours through a StateListDrawable.
 */
package com.aries.ui.view.radius;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.view.View;

public class RadiusViewDelegate {
    private final View view;
    private int backgroundColor;
    private int backgroundPressedColor;
    private int backgroundDisabledColor;
    private int strokeColor;
    private int strokeDisabledColor;
    private int strokeWidth;
    private float radius;
    private final float[] cornerRadii = new float[4];
    private boolean radiusHalfHeight;

    public RadiusViewDelegate(View view, Context context, AttributeSet attrs) {
        this.view = view;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RadiusView);
        backgroundColor = a.getColor(R.styleable.RadiusView_rv_backgroundColor, Color.TRANSPARENT);
        backgroundPressedColor = a.getColor(R.styleable.RadiusView_rv_backgroundPressedColor, Integer.MAX_VALUE);
        backgroundDisabledColor = a.getColor(R.styleable.RadiusView_rv_backgroundDisabledColor, Integer.MAX_VALUE);
        strokeColor = a.getColor(R.styleable.RadiusView_rv_strokeColor, Color.TRANSPARENT);
        strokeDisabledColor = a.getColor(R.styleable.RadiusView_rv_strokeDisabledColor, Integer.MAX_VALUE);
        strokeWidth = a.getDimensionPixelSize(R.styleable.RadiusView_rv_strokeWidth, 0);
        radius = a.getDimension(R.styleable.RadiusView_rv_radius, 0f);
        cornerRadii[0] = a.getDimension(R.styleable.RadiusView_rv_topLeftRadius, -1f);
        cornerRadii[1] = a.getDimension(R.styleable.RadiusView_rv_topRightRadius, -1f);
        cornerRadii[2] = a.getDimension(R.styleable.RadiusView_rv_bottomRightRadius, -1f);
        cornerRadii[3] = a.getDimension(R.styleable.RadiusView_rv_bottomLeftRadius, -1f);
        radiusHalfHeight = a.getBoolean(R.styleable.RadiusView_rv_radiusHalfHeightEnable, false);
        boolean styled = a.getIndexCount() > 0;
        a.recycle();
        // A view with no rv_* attribute keeps the background its layout gave it until a colour is set.
        if (styled) init();
    }

    public RadiusViewDelegate setBackgroundColor(int color) {
        backgroundColor = color;
        init();
        return this;
    }

    public RadiusViewDelegate setStrokeColor(int color) {
        strokeColor = color;
        init();
        return this;
    }

    /** Builds the background again from the current colours and sets it on the view. */
    public void init() {
        Drawable normal = shape(backgroundColor, strokeColor);
        if (backgroundPressedColor == Integer.MAX_VALUE && backgroundDisabledColor == Integer.MAX_VALUE
                && strokeDisabledColor == Integer.MAX_VALUE) {
            view.setBackground(normal);
            return;
        }
        StateListDrawable states = new StateListDrawable();
        if (backgroundDisabledColor != Integer.MAX_VALUE || strokeDisabledColor != Integer.MAX_VALUE) {
            states.addState(new int[]{-android.R.attr.state_enabled}, shape(
                    backgroundDisabledColor != Integer.MAX_VALUE ? backgroundDisabledColor : backgroundColor,
                    strokeDisabledColor != Integer.MAX_VALUE ? strokeDisabledColor : strokeColor));
        }
        if (backgroundPressedColor != Integer.MAX_VALUE) {
            states.addState(new int[]{android.R.attr.state_pressed}, shape(backgroundPressedColor, strokeColor));
        }
        states.addState(new int[]{}, normal);
        view.setBackground(states);
    }

    void onSizeChanged(int height) {
        if (radiusHalfHeight && height / 2f != radius) {
            radius = height / 2f;
            init();
        }
    }

    private GradientDrawable shape(int fill, int stroke) {
        GradientDrawable d = new GradientDrawable();
        d.setColor(fill);
        if (strokeWidth > 0) d.setStroke(strokeWidth, stroke);
        boolean perCorner = !radiusHalfHeight
                && (cornerRadii[0] >= 0 || cornerRadii[1] >= 0 || cornerRadii[2] >= 0 || cornerRadii[3] >= 0);
        if (perCorner) {
            float[] r = new float[8];
            for (int i = 0; i < 4; i++) {
                float v = cornerRadii[i] >= 0 ? cornerRadii[i] : radius;
                r[2 * i] = v;
                r[2 * i + 1] = v;
            }
            d.setCornerRadii(r);
        } else {
            d.setCornerRadius(radius);
        }
        return d;
    }
}
