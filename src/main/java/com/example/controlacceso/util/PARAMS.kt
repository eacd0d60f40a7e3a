/*
 * Shared string key constants, so every caller uses the same exact spelling for each name.
 */
package com.example.controlacceso.util

object PARAMS {

    const val ALL = "todos"
    const val DEVICE_ID = "dispositivoId"
    const val USER = "usuario"
    const val APK_VERSION = "version-apk"
    const val ACCESS_TOKEN = "access_token"


}
