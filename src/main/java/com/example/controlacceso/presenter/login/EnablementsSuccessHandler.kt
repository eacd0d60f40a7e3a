/*
 * Adapts a plain list consumer into a suspending success callback, passing each enablement list to
 * it unchanged.
 */
package com.example.controlacceso.presenter.login

import com.example.controlacceso.remote.response.HabilitacionControlResponse

internal class EnablementsSuccessHandler(
    private val result: (List<HabilitacionControlResponse>) -> Unit,
) : suspend (List<HabilitacionControlResponse>) -> Unit {

    override suspend fun invoke(list: List<HabilitacionControlResponse>) = result(list)

}
