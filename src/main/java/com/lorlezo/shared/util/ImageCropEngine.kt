/*
 * Lets the picture selector crop through UCrop, using a fixed aspect ratio of x to y taken from
 * the constructor.
 */
package com.lorlezo.shared.util

import android.net.Uri
import androidx.fragment.app.Fragment
import com.luck.picture.lib.engine.CropFileEngine
import com.yalantis.ucrop.UCrop

class ImageCropEngine(private val x: Float, private val y: Float) : CropFileEngine {
    override fun onStartCrop(fragment: Fragment, srcUri: Uri, destinationUri: Uri, dataSource: ArrayList<String>, requestCode: Int) {
        val uCrop = UCrop.of(srcUri, destinationUri, dataSource)
        uCrop.withOptions(buildOptions(x, y))
        // UCrop is started from the host activity so the result returns to the fragment under
        // requestCode. If the fragment has no activity, no crop starts and no result comes back.
        fragment.activity?.let { uCrop.start(it, fragment, requestCode) }
    }

    private fun buildOptions(x: Float, y: Float): UCrop.Options {
        val options = UCrop.Options()
        // The bottom control bar is hidden, so the user cannot change the preset ratio there.
        options.setHideBottomControls(true)
        options.withAspectRatio(x, y)

        return options
    }
}
