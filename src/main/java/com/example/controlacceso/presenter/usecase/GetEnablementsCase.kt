package com.example.controlacceso.presenter.usecase

import com.example.controlacceso.remote.response.HabilitacionControlResponse
import com.example.controlacceso.repository.EnablementsRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext

/**
 * Caso de uso para **obtener habilitaciones de control** (enablements) desde la **fuente local**.
 *
 * Contiene dos operaciones:
 *   1) [invoke]: lista (Flow) de todas las habilitaciones disponibles localmente.
 *   2) [single]: consulta **por id** de una habilitación específica (suspend).
 *
 * Diseño:
 *  - El *use case* delega en [EnablementsRepository].
 *  - La operación por id se ejecuta en `Dispatchers.IO` para no bloquear el hilo principal.
 *
 * ¿Por qué `invoke()` no especifica dispatcher?
 *  - `repo.getLocalEnablements()` devuelve un [Flow].
 *    El contexto lo define el consumidor al hacer `.collect` en su scope.
 */
class GetEnablementsCase(private val repo: EnablementsRepository) {

    /**
     * Obtiene la lista de **habilitaciones de control** desde la fuente local.
     *
     * @return Flow con la lista de habilitaciones (`List<HabilitacionControlResponse>`).
     */
    operator fun invoke(): Flow<List<HabilitacionControlResponse>> {
        return repo.getLocalEnablements()
    }

    /**
     * Obtiene una **habilitación específica por [id]**.
     *
     * Dispatchers:
     * - Ejecutamos en `Dispatchers.IO` para no bloquear la UI.
     *
     * @param id Identificador del registro.
     * @return La [HabilitacionControlResponse] encontrada.
     */
    suspend fun single(id: Int): HabilitacionControlResponse {
        return withContext(Dispatchers.IO) {
            repo.getEnablement(id)
        }
    }
}
