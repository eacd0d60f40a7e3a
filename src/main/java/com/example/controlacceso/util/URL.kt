/*
 * Compile-time strings for building server addresses: scheme prefixes, a base path, format
 * patterns and endpoint paths.
 */
package com.example.controlacceso.util

object URL {
    const val URL_HEADER_NOT_SECURED = "http://"
    const val URL_HEADER_SECURED = "https://"

    // region Constantes URL Base
    const val BASE_URL_FOOTER = "/apims"
    /**
     * String.format fills each %s in order, so two arguments, such as a host and a path, are
     * joined into one string.
     */
    const val COMPLETE_DOWNLOAD_URL = "%s%s"
    const val COMPLETE_SECURITY_URL = "%s%s"
    const val COMPLETE_ACCESS_URL = "%s%s"
    const val BASE_URL = "http://boletos.example/apims/"
    /**
     * Three placeholders, filled in argument order.
     */
    const val COMPLETE_BASE_URL = "%s%s%s"
    // endregion

    // region URLs de las funcionalidades de la aplicación
    const val AUTENTICAR_APLICACION_URL = "/autorizaciones/aplicaciones"
    const val AUTENTICAR_USER_URL = "/autorizaciones/usuarios"
    const val CONFIGURATION_URL = "/ca/configuracion"
    const val ACCESS_URL = "/ca/accesos/v2"
    const val HABILITACION_URL = "/ca/habilitacion-acceso/v2"
    const val DOWNLOAD_APK_URL = "/boletos-controlacceso/admin/apk/descarga"
    /**
     * Has no leading slash, unlike the paths above, so it appends directly after BASE_URL's
     * trailing slash.
     */
    const val GET_DEVICE_INFO = "v1/dispositivos"
    const val APK_NAME = "TA_Control_Acceso.apk"
    /**
     * Joined at compile time, giving the APK name with a leading slash.
     */
    const val APK_LOCATION = "/" + APK_NAME
    const val SINCRONIZAR_ACCESOS_URL = "v1/accesos/sincronizar"
    // endregion
}
