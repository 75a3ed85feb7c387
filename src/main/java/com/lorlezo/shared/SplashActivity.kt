/*
 * Shows the system splash screen and keeps it up, inflates the splash layout and registers with
 * ActivityCollector. It then lets the subclass build its view and starts a three-second timer that
 * opens the /home/proxy route and finishes. onDestroy cancels the timer and unregisters.
 */
package com.lorlezo.shared

import android.app.Activity
import android.os.Bundle
import android.os.CountDownTimer
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import com.lorlezo.shared.databinding.ActivitySplashBinding
import com.lorlezo.shared.util.ActivityCollector
import com.lorlezo.shared.router.RouteNavigator

/**
 * <pre>
 *     desc   : 启动页
 * </pre>
 */
abstract class SplashActivity : Activity() {
	lateinit var bind: ActivitySplashBinding
	private var timer: CountDownTimer? = null
	
	abstract fun initView()
	abstract fun toLogin()
	
	fun initEvent() {
		// Runs 3000 ms in total with 1000 ms ticks. The ticks do nothing, so only onFinish
		// navigates, and it does so once.
		timer = object : CountDownTimer(3000, 1000) {
			override fun onFinish() {
				RouteNavigator.startUri(this@SplashActivity, "/home/proxy")
				finish()
			}
			
			override fun onTick(millisUntilFinished: Long) {}
		}.start()
	}
	
	override fun onCreate(savedInstanceState: Bundle?) {
		// Handle the splash screen transition.
		val splashScreen = installSplashScreen()
		
		super.onCreate(savedInstanceState)
		bind = ActivitySplashBinding.inflate(layoutInflater)
		setContentView(bind.root)
		ActivityCollector.addActivity(this)
		
		// Keep the splash screen visible for this Activity.
		splashScreen.setKeepOnScreenCondition { true }
		initView()
		initEvent()
	}
	
	override fun onDestroy() {
		super.onDestroy()
		// Cancelling here keeps a destroyed splash from navigating when the countdown ends.
		timer?.cancel()
		timer = null
		ActivityCollector.removeActivity(this)
	}
	
	override fun onWindowFocusChanged(hasFocus: Boolean) {
		super.onWindowFocusChanged(hasFocus)
		if (hasFocus) {
			this.window.decorView.systemUiVisibility = 5894
		}
	}
}
