/*
 * Builds ConfigurationsCase instances for Koin, resolving both of its dependencies from the scope
 * and never reading the ParametersHolder.
 */
package com.example.controlacceso.dependency_injection

import com.example.controlacceso.presenter.usecase.ConfigurationsCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ConfigurationsCaseFactory : (Scope, ParametersHolder) -> ConfigurationsCase {
    override fun invoke(factory: Scope, it: ParametersHolder) =
        ConfigurationsCase(factory.get(), factory.get())
}
