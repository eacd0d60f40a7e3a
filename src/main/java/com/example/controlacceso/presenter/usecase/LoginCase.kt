package com.example.controlacceso.presenter.usecase

import com.example.controlacceso.repository.AccessRepository
import com.example.controlacceso.util.ApiCallState
import com.example.controlacceso.util.SessionManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Caso de uso para **realizar el login** de usuario contra el backend y **gestionar la sesión**.
 *
 * Orquesta:
 *  1) La llamada al repositorio (`authenticateUser`) que consulta el backend con `user` y `pass`.
 *  2) La actualización del token de sesión en caso de éxito.
 *  3) La persistencia del nombre de usuario (`user`) cuando se recibe un token.
 *  4) El manejo de errores limpiando la sesión local si falla el login.
 *
 * Threading:
 * - `invoke` se ejecuta en `Dispatchers.IO`.
 *
 * @param token Token que se envía a `authenticateUser`.
 * @param user Nombre de usuario con el que se intenta autenticar.
 * @param pass Contraseña del usuario.
 *
 * @return [ApiCallState]<String> con el token de sesión en caso de éxito, o el error correspondiente.
 */
class LoginCase(private val repo: AccessRepository,
                private val sessionManager: SessionManager) {
    /**
     * Ejecuta el proceso de autenticación.
     *
     * Flujo:
     * 1) Construye `url` con [SessionManager.makeUrlSecurity].
     * 2) Llama a [AccessRepository.authenticateUser] con `(token, user, pass, url)`.
     * 3) Si Success y hay datos:
     *    - Guarda el **token** con `setUserToken(...)`.
     *    - Guarda el **nombre de usuario** (`setUserName(user)`).
     * 4) Si Error:
     *    - **Limpia la sesión** (`clearSession()`).
     * 5) Devuelve la misma instancia de `ApiCallState` para que la capa superior muestre diálogos/errores.
     */
    suspend operator fun invoke(
        token: String,
        user: String,
        pass: String
    ): ApiCallState<String> = withContext(Dispatchers.IO) {
        // Obtén la URL de login desde el SessionManager.
        val url = sessionManager.makeUrlSecurity()
        // Llama al repositorio para autenticar contra el backend con las credenciales.
        val response = repo.authenticateUser(token, user, pass, url)
        // Si fue error, limpia la sesión persistida.
        if (response.isError()) {
            // Only an error state clears the session. A state that is neither error nor success
            // leaves the stored session unchanged.
            sessionManager.clearSession()
        } else if (response.isSuccess()) {
            // Si fue OK y hay token, persiste el token y el usuario.
            response.data?.let {
                // The token stored is the one returned by the backend. It replaces whatever token
                // was passed in as a parameter.
                sessionManager.setUserToken(it)
                // The name comes from the user input, not from the response. It is stored only
                // when a token arrived. A success with null data stores nothing and does not clear
                // the session.
                sessionManager.setUserName(user)
            }
        }
        // Devuelve la respuesta completa para que la UI decida qué mostrar.
        response
    }
}
