package com.example.controlacceso.presenter.usecase

import com.example.controlacceso.local.db.Access
import com.example.controlacceso.repository.AccessRepository

/**
 * Caso de uso para **validar/obtener un acceso local** a partir de un **código/llave** (p. ej. código de barras o QR).
 *
 * Contrato del dominio:
 * - Delega la consulta en [AccessRepository.checkCode].
 * - Retorna el objeto [Access] correspondiente o `null` si no se encontró coincidencia.
 *
 * Threading:
 * - Se ejecuta en la **coroutine** de contexto del caller.
 *
 * @param repo Repositorio de acceso a la información.
 */
class GetLocalAccessCase(private val repo: AccessRepository) {
    /**
     * Realiza la verificación del [code].
     *
     * Flujo:
     * 1) Llama a [AccessRepository.checkCode].
     * 2) Si existe coincidencia, retorna el [Access].
     * 3) Si no existe, retorna `null`.
     *
     * @param code Identificador o llave de acceso (p. ej., contenido del QR).
     * @return El objeto [Access] si existe; de lo contrario `null`.
     */
    suspend operator fun invoke(code: String): Access? {
        // Consulta el código en el repositorio.
        return repo.checkCode(code)
    }
}
