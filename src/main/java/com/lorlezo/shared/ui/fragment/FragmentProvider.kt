/*
 * Wraps one fixed fragment as a function that returns it on every call.
 */
package com.lorlezo.shared.ui.fragment

import androidx.fragment.app.Fragment

class FragmentProvider(private val fragment: Fragment) : () -> Fragment {
    override operator fun invoke(): Fragment = fragment
}
