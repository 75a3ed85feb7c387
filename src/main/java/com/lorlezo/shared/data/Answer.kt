/*
 * Pairs a name with a description; both properties stay mutable after construction.
 */
package com.lorlezo.shared.data

data class Answer(var name: String, var description: String)
