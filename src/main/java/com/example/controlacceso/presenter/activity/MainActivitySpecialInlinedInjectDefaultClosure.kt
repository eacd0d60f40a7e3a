package com.example.controlacceso.presenter.activity

import android.content.ComponentCallbacks

import com.example.controlacceso.util.SessionManager

import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class MainActivitySpecialInlinedInjectDefaultClosure(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Function0<SessionManager> {
    override fun invoke(): SessionManager {
        return callbacks.getKoinScope().get(qualifier, parameters)
    }
}
