/*
 * Builds an AuthenticateAppCase for Koin, taking both constructor arguments from the given scope
 * and ignoring the passed parameters.
 */
package com.example.controlacceso.dependency_injection

import com.example.controlacceso.presenter.usecase.AuthenticateAppCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AuthenticateAppCaseFactory : (Scope, ParametersHolder) -> AuthenticateAppCase {
    override fun invoke(factory: Scope, it: ParametersHolder) =
        AuthenticateAppCase(factory.get(), factory.get())
}
