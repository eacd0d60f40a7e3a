package com.example.controlacceso.presenter.usecase

import android.content.Context
import com.example.controlacceso.repository.AccessRepository
import com.example.controlacceso.util.SessionManager
import com.example.controlacceso.util.URL
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import okio.buffer
import okio.sink

/**
 * Caso de uso para **descargar** un archivo APK desde el backend y almacenarlo en el
 * directorio de archivos externos de la app.
 *
 * Flujo de ejecución dentro de [invoke]:
 *  1. Construye la URL base con `makeUrlDownLoad()` (ver [SessionManager]) y obtiene la
 *     **URL de descarga** con [AccessRepository.getDownloadurl].
 *  2. Invoca [AccessRepository.downloadApk] pasando `deviceId`, `token` y la `url` obtenida.
 *  3. Si la respuesta no es exitosa (`isSuccess == false`) o no hay `data`,
 *     retorna `false`.
 *  4. Si sí hay `ResponseBody`, abre un sink hacia un archivo en:
 *     `ctx.getExternalFilesDir(null)` con nombre `"TA_Control_Acceso.apk"` y
 *     escribe el **stream** entrante (`source()`) al archivo mediante **Okio**.
 *  5. Cierra el sink y retorna `true`.
 *
 * ### Detalles relevantes
 * - **Threading:** todo el proceso corre en `Dispatchers.IO`.
 * - **Destino del archivo:** `getExternalFilesDir(null)`.
 * - **Nombre del archivo:** fijo, “TA_Control_Acceso.apk”.
 * - **Validación del contenido:** aquí solo guardamos el `ResponseBody` **tal cual**.
 */
class DownloadApkCase(
    private val repo: AccessRepository,
    private val sessionManager: SessionManager
) {
    /**
     * Ejecuta la descarga y retorna `true` si el archivo se almacenó correctamente.
     *
     * @param ctx Contexto Android (para obtener directorios de la app).
     * @param token Token de autenticación requerido por el backend.
     * @param deviceId Identificador del dispositivo que se envía al repositorio.
     *
     * @return `true` si se escribió el APK en disco; `false` si la respuesta no fue exitosa o el cuerpo es nulo.
     *
     * Los errores de IO al escribir en disco se propagan al llamador.
     */
    suspend operator fun invoke(ctx: Context, token: String, deviceId: String): Boolean = withContext(Dispatchers.IO) {
        // Construye la URL base y obtiene del repositorio la URL de descarga
        val url = repo.getDownloadurl(token, sessionManager.makeUrlDownLoad())
        // Llama al repositorio, que ejecuta la petición y devuelve un ApiCallState<ResponseBody>
        val response = repo.downloadApk(deviceId, token, url)
        // Validación de éxito/cuerpo → si ok, intenta guardar en archivo
        response.isSuccess() && saveToFile(ctx, response.data)
    }

    /**
     * Guarda el [ResponseBody] en un archivo .apk en el directorio de archivos externos de la app.
     *
     * @param ctx Contexto Android.
     * @param body Cuerpo de la respuesta HTTP con el contenido binario del APK.
     * @return `true` si se escribió correctamente; `false` si el body es `null`.
     *
     * Notas:
     *  - Usa **Okio** (`file.sink().buffer()`) para escribir de forma eficiente.
     *  - El bloque está en IO (ver `invoke`), por lo que no bloquea el hilo principal.
     */
    private fun saveToFile(ctx: Context, body: ResponseBody?): Boolean {
        // A null body returns false without touching the file, so an APK saved by an earlier
        // download stays in place. This also covers a successful response with no data, because
        // invoke only calls this after isSuccess().
        if (body != null) {
            // Prepara el archivo destino en el directorio de archivos externos de la app.
            val file = File(ctx.getExternalFilesDir(null), URL.APK_NAME)
            // Abre un buffer hacia el archivo y vuelca el stream entrante.
            val sink = file.sink().buffer()
            // The try opens only after the sink exists, so the finally block never closes a sink
            // that was never opened.
            try {
                // The sink opens in overwrite mode, not append, so the new stream replaces the
                // earlier file with the same name. writeAll reads the source until it is
                // exhausted. An IO error here is not caught: the finally block still runs, and
                // then the exception reaches the caller instead of a false result.
                sink.writeAll(body.source())
            } finally {
                // Cierra el sink y el body, aun si la escritura falla, para vaciar el buffer y liberar los descriptores.
                sink.close()
                // The body is closed after the sink, so the response stream is released whether or
                // not the write succeeded.
                body.close()
            }
            // True only means the whole stream was written without an exception. Size and content
            // are not checked.
            return true
        }
        return false
    }
}
