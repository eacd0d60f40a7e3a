package com.example.controlacceso.presenter.activity

import android.content.ComponentCallbacks

import com.example.controlacceso.presenter.home.ScanViewModel

import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class MainActivitySpecialInlinedInjectDefaultClosure6(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Function0<ScanViewModel> {
    override fun invoke(): ScanViewModel {
        return callbacks.getKoinScope().get(qualifier, parameters)
    }
}
