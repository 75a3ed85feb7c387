/*
 * Carries only a Meta, the same type BaseResponse pairs with its payload.
 */
package com.lorlezo.shared.data

data class ErrorResponse(val meta : Meta)
