/*
 * Inserts each given access through the repository's access DAO as already synchronized.
 */
package com.example.controlacceso.repository

import com.example.controlacceso.local.db.Access
import kotlinx.coroutines.CoroutineScope

internal class SaveAccessesTask(
    private val items: List<Access>,
    private val repository: AccessRepository
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The flag is set on the passed objects themselves, so callers holding them see the
        // change.
        items.forEach { access ->
            access.sincronizado = true
            repository.db.accessDao().insert(access)
        }
    }
}
