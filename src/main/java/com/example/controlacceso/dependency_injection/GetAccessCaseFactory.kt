/*
 * Builds a GetAccessCase for Koin, filling both constructor arguments with definitions from the
 * scope that invokes it.
 */
package com.example.controlacceso.dependency_injection

import com.example.controlacceso.presenter.usecase.GetAccessCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetAccessCaseFactory : (Scope, ParametersHolder) -> GetAccessCase {
    override fun invoke(factory: Scope, it: ParametersHolder) =
        GetAccessCase(factory.get(), factory.get())
}
