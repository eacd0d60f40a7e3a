/*
 * Gives Koin a GetLocalAccessCase whose one constructor argument comes from the scope.
 */
package com.example.controlacceso.dependency_injection

import com.example.controlacceso.presenter.usecase.GetLocalAccessCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetLocalAccessCaseFactory : (Scope, ParametersHolder) -> GetLocalAccessCase {
    /**
     * Runtime parameters are not used.
     */
    override fun invoke(factory: Scope, it: ParametersHolder) =
        GetLocalAccessCase(factory.get())
}
