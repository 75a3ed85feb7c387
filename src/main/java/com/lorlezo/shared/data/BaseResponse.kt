/*
 * Wraps a payload of any type with its Meta; data is nullable, so callers must handle an absent
 * payload.
 */
package com.lorlezo.shared.data

data class BaseResponse<T>(val meta : Meta,val data : T?)
