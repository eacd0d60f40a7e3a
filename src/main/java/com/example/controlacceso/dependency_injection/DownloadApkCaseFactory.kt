/*
 * Supplies a DownloadApkCase to Koin.
 */
package com.example.controlacceso.dependency_injection

import com.example.controlacceso.presenter.usecase.DownloadApkCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object DownloadApkCaseFactory : (Scope, ParametersHolder) -> DownloadApkCase {
    /**
     * Both arguments come from the scope, so Koin fails here if either type has no registered
     * definition.
     */
    override fun invoke(factory: Scope, it: ParametersHolder) =
        DownloadApkCase(factory.get(), factory.get())
}
