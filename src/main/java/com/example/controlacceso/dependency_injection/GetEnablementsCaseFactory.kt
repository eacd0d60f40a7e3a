/*
 * Builds a GetEnablementsCase for Koin from its single dependency in the scope, ignoring the
 * passed parameters.
 */
package com.example.controlacceso.dependency_injection

import com.example.controlacceso.presenter.usecase.GetEnablementsCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetEnablementsCaseFactory : (Scope, ParametersHolder) -> GetEnablementsCase {
    override fun invoke(factory: Scope, it: ParametersHolder) =
        GetEnablementsCase(factory.get())
}
