/*
 * Builds a LogsCase for Koin by resolving its two dependencies from the scope it is given.
 */
package com.example.controlacceso.dependency_injection

import com.example.controlacceso.presenter.usecase.LogsCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object LogsCaseFactory : (Scope, ParametersHolder) -> LogsCase {
    override fun invoke(factory: Scope, it: ParametersHolder) =
        LogsCase(factory.get(), factory.get())
}
