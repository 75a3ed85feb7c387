/*
 * Shows the region search layout and adds no behaviour beyond setting it as content.
 */
package com.lorlezo.shared.ui.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.lorlezo.shared.R

class SearchRegionActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_search_region)
    }
}
