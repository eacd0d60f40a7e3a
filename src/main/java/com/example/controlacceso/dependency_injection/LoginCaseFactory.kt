/*
 * Builds LoginCase instances for Koin, filling both constructor arguments from the requesting
 * scope and ignoring any passed parameters.
 */
package com.example.controlacceso.dependency_injection

import com.example.controlacceso.presenter.usecase.LoginCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object LoginCaseFactory : (Scope, ParametersHolder) -> LoginCase {
    override fun invoke(factory: Scope, it: ParametersHolder) =
        LoginCase(factory.get(), factory.get())
}
