/*
 * Collects enablement responses by appending each batch passed to invoke onto the list given at
 * construction; nothing clears it between calls.
 */
package com.example.controlacceso.presenter.login

import com.example.controlacceso.remote.response.HabilitacionControlResponse

internal class EnablementsCollector(
    private val enablements: MutableList<HabilitacionControlResponse>,
) : (List<HabilitacionControlResponse>) -> Unit {

    override fun invoke(items: List<HabilitacionControlResponse>) {
        enablements += items
    }

}
