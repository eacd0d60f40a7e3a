/*
 * Wraps the outcome of a call as a status plus optional data and Throwable, built through the
 * companion's success, error and loading factories. Callers chain onError and onSuccess, each of
 * which runs its block only for the matching status and returns the same state. On error,
 * parseError sorts the Throwable's localized message into an ErrorType by substring matching.
 */
package com.example.controlacceso.util

import android.util.EventLogTags

data class ApiCallState<T>(
    val status: Status,
    val data: T?,
    val apiError: EventLogTags.Description?,
    val error: Throwable?
) {
    enum class Status {
        SUCCESS,
        ERROR,
        LOADING,
    }

    enum class ErrorType {
        UNKNOWN,
        AUTHORIZATION,
        ENABLEMENTS,
        VERSION
    }

    companion object {
        fun <T> success(data: T? = null): ApiCallState<T> {
            return ApiCallState(
                status = Status.SUCCESS,
                data = data,
                apiError = null,
                error = null,
            )
        }

        fun <T> error(error: Throwable, data: T? = null): ApiCallState<T> {
            return ApiCallState(
                status = Status.ERROR,
                data = data,
                apiError = null,
                error = error,
            )
        }

        fun <T> loading(data: T? = null): ApiCallState<T> {
            return ApiCallState(
                status = Status.LOADING,
                data = data,
                apiError = null,
                error = null,
            )
        }
    }

    fun isError() = status == Status.ERROR

    fun isSuccess() = status == Status.SUCCESS

    /**
     * Checks for authorization, then enablement, then version markers, so a message containing
     * several is classed by the first match. A null error or a null message gives UNKNOWN with an
     * empty message.
     */
    fun parseError(): ApiCallError {
        val errorMessage = error?.localizedMessage ?: ""
        return when {
            error?.localizedMessage?.contains(TypeCallError.AUTHORIZATION_ERROR) == true ->
                ApiCallError(ErrorType.AUTHORIZATION, errorMessage)
            error?.localizedMessage?.contains(TypeCallError.NO_HABILITATION_ERROR) == true ->
                ApiCallError(ErrorType.ENABLEMENTS, errorMessage)
            error?.localizedMessage?.contains(TypeCallError.VERSION_ERROR) == true ->
                ApiCallError(ErrorType.VERSION, errorMessage)
            else -> ApiCallError(ErrorType.UNKNOWN, errorMessage)
        }
    }
}

suspend fun <T> ApiCallState<T>.onError(block: suspend (ApiCallError) -> Unit): ApiCallState<T> =
    this.apply {
        if (isError()) block(parseError())
    }

suspend fun <T> ApiCallState<T>.onSuccess(block: suspend (T) -> Unit): ApiCallState<T> =
    this.apply {
        // A success whose data is null, such as success() with no argument, skips the block.
        if (isSuccess()) data?.let { block(it) }
    }
