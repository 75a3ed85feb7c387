package com.lorlezo.shared.http

private val contentType = "Content-Type"

private val contentTypeValue = "application/json"

/**
 * Seconds, matching the 30-second timeouts set in ServiceGenerator.
 */
private val timeoutConnect = 30

private val timeoutRead = 30
