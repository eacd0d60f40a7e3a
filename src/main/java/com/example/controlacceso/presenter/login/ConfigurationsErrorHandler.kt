package com.example.controlacceso.presenter.login

import android.content.Context

import com.example.controlacceso.util.ApiCallError

internal class ConfigurationsErrorHandler(
    private val model: LoginViewModel,
    private val context: Context,
) : suspend (ApiCallError) -> Unit {

    override suspend fun invoke(throwable: ApiCallError) {
        model.handleError(context, throwable)
    }
}
