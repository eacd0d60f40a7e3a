package com.example.controlacceso.presenter.activity

import android.content.ComponentCallbacks

import com.example.controlacceso.util.SessionManager

import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class LoginActivitySpecialInlinedInjectDefaultClosure(private val callbacks: ComponentCallbacks, private val qualifier: Qualifier?, private val function: (() -> ParametersHolder)?) : () -> SessionManager {
    override fun invoke(): SessionManager {
        return callbacks.getKoinScope().get(qualifier, function)
    }
}
