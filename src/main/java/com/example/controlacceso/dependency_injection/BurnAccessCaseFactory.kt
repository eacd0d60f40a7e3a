/*
 * Gives Koin a BurnAccessCase built from three dependencies in the scope.
 */
package com.example.controlacceso.dependency_injection

import com.example.controlacceso.presenter.usecase.BurnAccessCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object BurnAccessCaseFactory : (Scope, ParametersHolder) -> BurnAccessCase {
    /**
     * Each get takes its type from the constructor parameter in that position.
     */
    override fun invoke(factory: Scope, it: ParametersHolder) =
        BurnAccessCase(factory.get(), factory.get(), factory.get())
}
