/*
 * Gives Koin a SyncEnablementsCase.
 */
package com.example.controlacceso.dependency_injection

import com.example.controlacceso.presenter.usecase.SyncEnablementsCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SyncEnablementsCaseFactory : (Scope, ParametersHolder) -> SyncEnablementsCase {
    /**
     * The two get calls each resolve a type inferred from the matching constructor parameter and
     * ignore the passed parameters.
     */
    override fun invoke(factory: Scope, it: ParametersHolder) =
        SyncEnablementsCase(factory.get(), factory.get())
}
