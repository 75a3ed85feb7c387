/*
 * Adapts the shared quick-poll suggestion screen to this app in three ways: it picks permissions
 * by Android version, maps the configured locale to a numeric language value, and opens image
 * selection once the permissions come back granted. requestPermissions launches the launcher, and
 * the launcher's callback checks the result.
 */
package com.lorlezo.rentelix.ui.activity

import android.Manifest
import android.os.Build
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.lorlezo.shared.Config
import com.lorlezo.shared.util.Preference

class SuggestQuickpollActivity : com.lorlezo.shared.ui.activity.SuggestQuickpollActivity() {
    /**
     * Registered as a field initializer so that it exists before the activity starts. The callback
     * marks media permission as requested whatever the outcome. It calls selectImage only when
     * camera and that version's storage permission are both granted, and a missing key counts as
     * denied.
     */
    private val requestPermissionLauncher: ActivityResultLauncher<Array<String>> = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { permissions ->
        Preference.put("requested_media_permission", true)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (permissions.get(Manifest.permission.CAMERA) == true && permissions.get(
                    Manifest.permission.READ_MEDIA_IMAGES
                ) == true
            ) {
                selectImage()
            }
        } else {
            if (permissions.get(Manifest.permission.CAMERA) == true && permissions.get(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ) == true
            ) {
                selectImage()
            }
        }
    }

    /**
     * Unlisted or null locales fall back to 2, the same value the English locales get; for
     * example, zh-TW gives 1.
     */
    override val language: Int get() {
        return when (Config.locale) {
            "zh-HK", "zh-TW" -> 1
            "zh-SG" -> 0
            "en-HK", "en-SG", "en-MY", "en-PH" -> 2
            "vi-VN" -> 7
            "th-TH" -> 14
            "ms-MY" -> 15
            "id-ID" -> 16
            else -> 2
        }
    }

    override fun requestPermissions() {
        val permissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arrayOf(
                Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.CAMERA
            )
        } else {
            arrayOf(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA
            )
        }

        requestPermissionLauncher.launch(permissions)
    }
}
