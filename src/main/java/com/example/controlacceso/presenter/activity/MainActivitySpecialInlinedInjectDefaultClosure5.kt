package com.example.controlacceso.presenter.activity

import android.content.ComponentCallbacks

import com.example.controlacceso.util.SyncManager

import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class MainActivitySpecialInlinedInjectDefaultClosure5(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Function0<SyncManager> {
    override fun invoke(): SyncManager {
        return callbacks.getKoinScope().get(qualifier, parameters)
    }
}
