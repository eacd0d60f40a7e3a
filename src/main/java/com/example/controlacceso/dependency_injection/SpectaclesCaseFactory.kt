/*
 * Creates a SpectaclesCase on Koin's behalf, taking both constructor arguments from scope
 * definitions and ignoring the passed parameters.
 */
package com.example.controlacceso.dependency_injection

import com.example.controlacceso.presenter.usecase.SpectaclesCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SpectaclesCaseFactory : (Scope, ParametersHolder) -> SpectaclesCase {
    override fun invoke(factory: Scope, it: ParametersHolder) =
        SpectaclesCase(factory.get(), factory.get())
}
