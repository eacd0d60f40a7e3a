/*
 * Appends every received batch of Access items onto a caller-owned mutable list, so batches
 * accumulate.
 */
package com.example.controlacceso.presenter.login

import com.example.controlacceso.local.db.Access

internal class AccessesCollector(
    private val accesses: MutableList<Access>,
) : (List<Access>) -> Unit {

    override fun invoke(items: List<Access>) {
        accesses += items
    }

}
