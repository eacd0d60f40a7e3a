/*
 * Runs as a suspend function over a CoroutineScope after the accesses were sent, comparing their
 * ticket ids with the reported errors.
 */
package com.example.controlacceso.repository

import com.example.controlacceso.local.db.Access
import com.example.controlacceso.local.dtos.AccessErrorDTO
import kotlinx.coroutines.CoroutineScope

// Marks as synchronized every access whose ticket has no reported sync error.
internal class MarkSyncedAccessesTask(
    private val errors: List<AccessErrorDTO>?,
    private val accesses: List<Access>,
    private val repository: AccessRepository
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // A null error list marks nothing, while an empty list marks every access.
        if (errors == null) return
        val errorsIdsTickets = errors.map { it.idTicket.toInt() }
        // Example: errors for ticket 5 and accesses with tickets 4 and 5 mark only ticket 4.
        val successAccesses = accesses.filter { !errorsIdsTickets.contains(it.ticketId) }
        for (access in successAccesses) {
            repository.markSynchronized(access)
        }
    }
}
