/*
 * An error callback for login that passes every ApiCallError, along with the stored Context, to
 * the view model's handleError.
 */
package com.example.controlacceso.presenter.login

import android.content.Context

import com.example.controlacceso.util.ApiCallError

internal class LoginErrorHandler(
    private val model: LoginViewModel,
    private val context: Context,
) : suspend (ApiCallError) -> Unit {

    override suspend fun invoke(e: ApiCallError) {
        model.handleError(context, e)
    }
}
