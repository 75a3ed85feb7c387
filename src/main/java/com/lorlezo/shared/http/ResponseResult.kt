/*
 * Represents an API call as loading, a failure holding an ApiException, or success with metadata
 * and nullable data; toString omits the metadata.
 */
package com.lorlezo.shared.http

import com.lorlezo.shared.data.Meta

sealed class ResponseResult<out R> {
	data class Success<out T>(val meta: Meta, val data: T?) : ResponseResult<T>()
	data class Error(val exception: ApiException) : ResponseResult<Nothing>()
	object Loading : ResponseResult<Nothing>()

	override fun toString(): String {
		return when (this) {
			is Success<*> -> "Success[data=$data]"
			is Error -> "Error[exception=$exception]"
			is Loading -> "Loading"
		}
	}
}
