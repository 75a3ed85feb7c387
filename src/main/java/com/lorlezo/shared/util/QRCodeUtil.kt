/*
 * Renders text as a QR code bitmap of exactly w by h pixels, with an optional logo scaled and
 * drawn in the centre. Error correction level H lets the code survive the modules hidden under the
 * logo.
 */
package com.lorlezo.shared.util

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Matrix
import android.text.TextUtils
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.MultiFormatWriter
import com.google.zxing.WriterException
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel
import java.util.Hashtable
import kotlin.math.min

class QRCodeUtil {
    companion object {
        fun generateCode(
            content: String?,
            w: Int,
            h: Int,
            logo: Bitmap?,
        ): Bitmap? {
            var bitmap: Bitmap? = null
            if (TextUtils.isEmpty(content)) {
                // Null or empty content yields no bitmap.
                return null
            }
            var halfW = w / 2
            var halfH = h / 2
            // logo for QR code
            var logoBMP: Bitmap? = null
            if (logo != null) {
                val matrix = Matrix()
                // The logo is scaled to fit within a fifth of each side. For example, with a
                // 500x500 code and a 200x100 logo, the scale is min(0.5, 1.0) = 0.5, giving a
                // 100x50 logo.
                val scaleFactor =
                    min(
                        w * 1.0f / 5 / logo.width,
                        h * 1.0f / 5 / logo.height,
                    )
                matrix.postScale(scaleFactor, scaleFactor)
                logoBMP = Bitmap.createBitmap(logo, 0, 0, logo.width, logo.height, matrix, true)
            }
            var logoW = 0
            var logoH = 0
            if (logoBMP != null) {
                logoW = logoBMP.width
                logoH = logoBMP.height
                // These are the top-left corner of the centred logo. In the example, they are
                // (200, 225), so the logo covers x 200..299 and y 225..274. Without a logo, logoW
                // and logoH stay 0 and no pixel falls in the logo area.
                halfW = (w - logoW) / 2
                halfH = (h - logoH) / 2
            }
            val hints = Hashtable<EncodeHintType, Any>()
            // 設置編碼 utf-8
            hints[EncodeHintType.CHARACTER_SET] = "utf-8"
            // 設置位圖糾錯能力，L -> H 糾錯能力依次變強
            hints[EncodeHintType.ERROR_CORRECTION] = ErrorCorrectionLevel.H
            // 設置生成位圖的邊距 以像素為單位
            hints[EncodeHintType.MARGIN] = 0
            try {
                val bitMatrix = MultiFormatWriter().encode(content, BarcodeFormat.QR_CODE, w, h, hints)
                // The pixel array is row-major: pixel (x, y) is at index y*w + x, matching
                // setPixels with stride w.
                val pixels = IntArray(w * h)
                for (y in 0 until h) {
                    for (x in 0 until w) {
                        if (x >= halfW && x < halfW + logoW && y >= halfH && y < halfH + logoH) {
                            var pixel = logoBMP!!.getPixel(x - halfW, y - halfH)
                            // logo bitmap回傳色彩為0，視色彩矩陣結果返回黑或白
                            if (pixel == 0) pixel = if (bitMatrix.get(x, y)) Color.BLACK else Color.WHITE
                            pixels[y * w + x] = pixel
                        } else {
                            if (bitMatrix.get(x, y)) {
                                pixels[y * w + x] = Color.BLACK
                            } else {
                                pixels[y * w + x] = Color.WHITE
                            }
                        }
                    }
                }
                bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
                bitmap.setPixels(pixels, 0, w, 0, 0, w, h)
            } catch (e: WriterException) {
                // If encoding fails, the method returns null.
                print(e)
            }

            return bitmap
        }
    }
}
