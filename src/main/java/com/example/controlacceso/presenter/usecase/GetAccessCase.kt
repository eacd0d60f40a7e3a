package com.example.controlacceso.presenter.usecase

import com.example.controlacceso.local.db.Access
import com.example.controlacceso.repository.AccessRepository
import com.example.controlacceso.util.ApiCallState
import com.example.controlacceso.util.SessionManager
import com.example.controlacceso.util.onSuccess
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Caso de uso para **consultar accesos** desde el backend (fuente remota).
 *
 * Este use case envuelve a [AccessRepository] y define dos “sobrecargas” de `invoke`
 * con comportamientos distintos:
 *
 *  1) **Versión suspend con `ApiCallState<List<Access>>`**, que:
 *     - Construye la URL de accesos usando [SessionManager.makeUrlAccesos].
 *     - Consulta los accesos con `getAllAccess(..., true)`.
 *     - En caso de éxito, guarda la lista recibida con `repo.saveToDb(true, list)`.
 *     - Devuelve el `ApiCallState` resultante.
 *
 *  2) **Versión suspend con `List<Access>`**, que:
 *     - Ejecuta la misma consulta remota, pasando `all` al repositorio.
 *     - Si llega `data` válida, la guarda en BD invocando
 *       `repo.saveToDb(all, list)` y luego **retorna la lista**.
 *     - Si no hay `data`, regresa una lista vacía.
 *
 * ## Threading
 * Ambos métodos se ejecutan en `Dispatchers.IO`.
 *
 * ## Parámetros
 * @param token Token de autenticación que exige el backend.
 * @param user Usuario relacionado a la consulta.
 * @param deviceId Identificador del dispositivo.
 * @param version Versión de la app/cliente.
 * @param all Sólo en la versión que devuelve `List<Access>`; se pasa tanto a `repo.getAllAccess`
 *            como a `repo.saveToDb`. Por defecto `false`.
 */
class GetAccessCase(
    private val repo: AccessRepository,
    private val sessionManager: SessionManager
) {
    /**
     * **Versión A**: retorna `ApiCallState<List<Access>>`.
     * Consulta accesos y, si la respuesta es exitosa, los guarda en BD.
     *
     * Notas:
     * - La URL para la consulta se obtiene con [SessionManager.makeUrlAccesos].
     */
    suspend operator fun invoke(token: String, user: String, deviceId: String, version: String):
            ApiCallState<List<Access>> = withContext(Dispatchers.IO){
        // Construye la URL de endpoint de accesos desde SessionManager y consulta al repositorio.
        val response = repo.getAllAccess(token, user, deviceId, version, sessionManager.makeUrlAccesos(), true)
        // En caso de éxito, guarda la lista recibida en BD y devuelve el estado resultante.
        response.onSuccess { newData -> repo.saveToDb(true, newData) }
    }

    /**
     * **Versión B**: retorna `List<Access>` (o lista vacía).
     * Consulta accesos y **persiste** la lista si recibe datos.
     *
     * Notas:
     * - El guardado se hace con `saveToDb(all, list)`.
     * - Si el `ApiCallState.data` es `null`, se retorna `[]`.
     */
    suspend operator fun invoke(
        token: String,
        user: String,
        deviceId: String,
        version: String,
        all: Boolean = false
    ): List<Access> = withContext(Dispatchers.IO){
        // Consulta al repositorio pasando el flag `all`.
        val response = repo.getAllAccess(token, user, deviceId, version, sessionManager.makeUrlAccesos(), all)
        // Si hay data, se persiste y se retorna; de lo contrario, devuelve una lista vacía.
        response.data?.let { newData ->
            repo.saveToDb(all, newData)
            // The returned list is the one received from the backend, not read back from the
            // database. A non-null empty list is still passed to saveToDb with the same all flag.
            // Null data skips persistence and also yields an empty list, so the caller can't tell
            // an empty response from a failed one. An exception thrown by saveToDb propagates and
            // nothing is returned.
            newData
        } ?: emptyList()
    }
}
