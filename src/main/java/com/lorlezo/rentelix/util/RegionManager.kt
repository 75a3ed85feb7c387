/*
 * Holds the fixed table of supported service regions, keyed by a two-letter code. Each region
 * carries a dialing prefix, a flag drawable, a name string and a mobile number pattern.
 */
package com.lorlezo.rentelix.util

import com.lorlezo.rentelix.R
import com.lorlezo.rentelix.data.Region

class RegionManager {
    companion object{
        /**
         * This is a getter, so every read builds a new map. Keep the result in a local when it is
         * needed more than once.
         */
        val serviceRegion: Map<String, Region> get() {
            // Each pattern accepts two forms. One is a national form: 0, then a permitted first
            // digit, then 6 to 11 digits. The other is the same number without the 0, followed by
            // 7 to 12 digits. Both forms therefore span 8 to 13 characters. For HK, "91234567"
            // passes because 9 is in [4-9] and seven digits follow, while "01234567" fails because
            // 1 is outside [4-9]. The \$ escapes Kotlin string templating, so the regex ends with
            // a real end anchor.
            return mapOf("HK" to Region(
                            "+852",
                            R.drawable.flag_hk,
                            R.string.region_hk,
                            "^(0[4-9]\\d{6,11}|[4-9]\\d{7,12})\$"
                        ),
                        "ID" to Region(
                            "+62",
                            R.drawable.flag_id,
                            R.string.region_id,
                            "^(0[8]\\d{6,11}|[8]\\d{7,12})\$"
                        ),
                        "MY" to Region(
                            "+60",
                            R.drawable.flag_my,
                            R.string.region_my,
                            "^(0[1]\\d{6,11}|[1]\\d{7,12})\$"
                        ),
                        "PH" to Region(
                            "+63",
                            R.drawable.flag_ph,
                            R.string.region_ph,
                            "^(0[9]\\d{6,11}|[9]\\d{7,12})\$"
                        ),
                        "SG" to Region(
                            "+65",
                            R.drawable.flag_sg,
                            R.string.region_sg,
                            "^(0[8,9]\\d{6,11}|[8,9]\\d{7,12})\$"
                        ),
                        "TW" to Region(
                            "+886",
                            R.drawable.flag_tw,
                            R.string.region_tw,
                            "^(0[9]\\d{6,11}|[9]\\d{7,12})\$"
                        ),
                        "TH" to Region(
                            "+66",
                            R.drawable.flag_th,
                            R.string.region_th,
                            "^(0[6,8,9]\\d{6,11}|[6,8,9]\\d{7,12})\$"
                        ),
                        "VN" to Region(
                            "+84",
                            R.drawable.flag_vn,
                            R.string.region_vn,
                            "^(0[3,5,7,8,9]\\d{6,11}|[3,5,7,8,9]\\d{7,12})\$"
                        )
                )
        }

    }
}
