/*
 * Creates a BurntEntriesCase whenever Koin asks for one, filling its two constructor arguments
 * with definitions from the calling scope.
 */
package com.example.controlacceso.dependency_injection

import com.example.controlacceso.presenter.usecase.BurntEntriesCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object BurntEntriesCaseFactory : (Scope, ParametersHolder) -> BurntEntriesCase {
    override fun invoke(factory: Scope, it: ParametersHolder) =
        BurntEntriesCase(factory.get(), factory.get())
}
