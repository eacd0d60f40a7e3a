@file:JvmName("ApiCallStateKt")

package com.example.controlacceso.util

suspend fun <T> ApiCallState<T>.onError(block: suspend (ApiCallError) -> Unit): ApiCallState<T> =
    this.apply {
        if (isError()) block(parseError())
    }

suspend fun <T> ApiCallState<T>.onSuccess(block: suspend (T) -> Unit): ApiCallState<T> =
    this.apply {
        if (isSuccess()) data?.let { block(it) }
    }
