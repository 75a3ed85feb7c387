/*
 * ViewPager that never intercepts or consumes touches, so the user can't swipe between pages.
 */
package com.lorlezo.mobile.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * レイアウトをスクロール禁止にしたい時などに
 * ViewPagerのタッチイベントを無効にする
 * <p>
 * 単にスクロールが禁止になるだけでタッチイベント自体は有効なので
 * OnClickListener などは通常どおり利用出来る
 */
public class NoScrollViewPager extends ViewPager {
    public NoScrollViewPager(Context context) {
        this(context, null);
    }

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning false here lets every touch pass on to the page's child views.
        return false;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Swipes never move pages, but setCurrentItem, which isn't overridden, can still change
        // pages from code.
        return false;
    }

}
