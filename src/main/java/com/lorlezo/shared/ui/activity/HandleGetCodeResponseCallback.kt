/*
 * Defines a shared no-argument callback whose body does nothing when invoked.
 */
package com.lorlezo.shared.ui.activity

internal val HandleGetCodeResponseCallback: () -> Unit = {}
