/*
 * Lets the picture selector compress chosen images with Luban. Each result goes back through the
 * selector's key/value callback, keyed by the source path, whether compression succeeded or
 * failed.
 */
package com.lorlezo.shared.util

import android.content.Context
import android.net.Uri
import com.luck.picture.lib.engine.CompressFileEngine
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener
import java.io.File
import top.zibin.luban.Luban
import top.zibin.luban.OnNewCompressListener

class ImageCompressEngine : CompressFileEngine {
    override fun onStartCompress(
        context: Context?,
        source: ArrayList<Uri>?,
        call: OnKeyValueResultCallbackListener?,
    ) {
        // Luban's ignoreBy(500) sets the size threshold below which files are left uncompressed.
        // launch() runs the work and reports each file through the listener.
        Luban
            .with(context)
            .load(source)
            .ignoreBy(500)
            .setCompressListener(
                object : OnNewCompressListener {
                    override fun onStart() {
                    }

                    override fun onSuccess(
                        source: String?,
                        compressFile: File?,
                    ) {
                        // Reports each file by its source path with the compressed file's absolute
                        // path, or null if no file came back.
                        call?.onCallback(source, compressFile?.absolutePath)
                    }

                    override fun onError(
                        source: String?,
                        e: Throwable?,
                    ) {
                        // On failure the source is still reported, with a null path, so the
                        // selector is not left waiting on that entry.
                        call?.onCallback(source, null)
                    }
                },
            ).launch()
    }
}
