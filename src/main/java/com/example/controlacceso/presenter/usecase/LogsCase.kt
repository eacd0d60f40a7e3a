/*
 * Writes operation log entries through LogsRepository, each stamped with the user name, device id
 * and connection mode that SessionManager holds at the moment of the call. The three suspend
 * methods cover a plain error, an access and an access error, and pass their enum arguments by
 * name.
 */
package com.example.controlacceso.presenter.usecase

import com.example.controlacceso.local.db.Access
import com.example.controlacceso.remote.response.OperacionControlAcceso
import com.example.controlacceso.remote.response.TipoDeError
import com.example.controlacceso.repository.LogsRepository
import com.example.controlacceso.util.SessionManager

class LogsCase(
    private val repo: LogsRepository,
    private val sessionManager: SessionManager
) {

    /**
     * For errors with no access attached; renaming an enum constant changes the text handed to the
     * repository.
     */
    suspend fun logError(msg: String, errorType: TipoDeError, operation: OperacionControlAcceso ) {
        repo.saveLogOperationError(
            msg,
            errorType.name,
            operation.name,
            sessionManager.userName,
            sessionManager.deviceId,
            sessionManager.connectionMode
        )
    }

    suspend fun logAccess(access: Access, operation: OperacionControlAcceso) {

        // The access id is sent as text next to the whole access object.
        repo.saveLogOperationAccess(
            access,
            operation.name,
            access.habilitacionControlId.toString(),
            sessionManager.userName,
            sessionManager.deviceId,
            sessionManager.connectionMode
        )
    }

    suspend fun logAccessError(
        access: Access,
        message: String,
        operation: OperacionControlAcceso,
        error: TipoDeError,
    ) {
        // Same fields as logAccess, plus the message and the error name.
        repo.saveLogOperationAccessError(
            access,
            message,
            operation.name,
            error.name,
            access.habilitacionControlId.toString(),
            sessionManager.userName,
            sessionManager.deviceId,
            sessionManager.connectionMode
        )
    }

}
