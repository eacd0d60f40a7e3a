package com.example.controlacceso.repository

import com.example.controlacceso.local.db.Access
import kotlinx.coroutines.CoroutineScope

internal class AccessRepositorySaveToDbClosure3(
    private val items: List<Access>,
    private val repository: AccessRepository
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        items.forEach { access ->
            access.sincronizado = true
            repository.db.accessDao().insert(access)
        }
    }
}
