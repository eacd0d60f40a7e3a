/*
 * Pairs an ApiCallState error type with a message string.
 */
package com.example.controlacceso.util

data class ApiCallError(val type: ApiCallState.ErrorType, val message: String)
