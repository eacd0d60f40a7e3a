package com.example.controlacceso.presenter.activity

import android.content.ComponentCallbacks

import com.example.controlacceso.util.CAPreferences

import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class MainActivitySpecialInlinedInjectDefaultClosure3(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Function0<CAPreferences> {
    override fun invoke(): CAPreferences {
        return callbacks.getKoinScope().get(qualifier, parameters)
    }
}
