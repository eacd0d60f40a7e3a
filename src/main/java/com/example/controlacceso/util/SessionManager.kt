/*
 * Wraps CAPreferences for the app session. It reads and writes the user, tokens, connection mode,
 * sync delays and device settings under fixed keys, and update copies a DeviceDTO into those
 * preferences. It also derives a device identifier from the platform and builds service URLs from
 * the stored base URL plus fixed path segments. clearSession and clearApkSession each remove their
 * own set of keys, and login state is inferred from the stored user name.
 */
package com.example.controlacceso.util

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager
import android.util.Log
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.example.controlacceso.R
import com.example.controlacceso.local.dtos.DeviceDTO
import com.example.controlacceso.remote.response.ConnectionMode
import com.example.controlacceso.remote.response.HabilitacionControlResponse

class SessionManager(private val context: Context, private val prefs: CAPreferences) {

   companion object{  const val ACCESS_CONFIG = "accesoConfig" }

    // URLs de acceso
    val SECURITY_URL = "/tickantel-seguridad"
    val ACCESOS_URL = "/tickantel-controlacceso"

    // Prefs
    val HABILITACION_CONTROL_DTO = "dtoHabilitacionControl"
    /**
     * Preference key names passed to prefs. clearSession removes REGISTRATION_ID,
     * HABILITACION_CONTROL_DTO and TOKEN_USER, while TOKEN_APK and CANTIDAD_ACCESOS are kept by
     * both clear methods.
     */
    val TOKEN_USER = "token"

    // Identificadores del dispositivo
    val REGISTRATION_ID = "registrationID"

    val CANTIDAD_ACCESOS = "cantidadAccesos"

    val TOKEN_APK = "token_apk"
    /**
     * These two keys are removed only by clearApkSession; nothing in this class writes them.
     */
    val LOGIN_APK_USER = "user"
    val LOGIN_APK_PASS = "pass"

    // user session managment

    val userName get() = prefs.user

    fun setUserName(user: String) {
        prefs.user = user
    }

    val userToken get() = prefs.getString(TOKEN_USER)

    fun setUserToken(token: String) {
        prefs.setString(TOKEN_USER, token)
    }

    val controlQualification: HabilitacionControlResponse? get() {
        return prefs.getObject(HABILITACION_CONTROL_DTO, HabilitacionControlResponse::class.java)
    }

    val connectionMode get() = prefs.getConnectionMode()

    fun saveLastConnection() {
        prefs.saveLastConnection()
    }

    fun setConnectionMode(mode: ConnectionMode) {
        // The mode is stored as its enum name string.
        prefs.setConnectionMode(mode.name)
    }

    fun setConnectionStatus(status: Boolean) {
        prefs.connectionStatus = status
    }

    fun setUseCamera(useCamera: Boolean) {
        prefs.setUseCamera(useCamera)
    }

    fun setApkToken( token: String) {
        prefs.setString(TOKEN_APK, token)
    }
    fun setDelayAccess( delay: Int) {
        prefs.accessDelay = delay
    }
    fun setDelayLogs( delay: Int) {
        prefs.logsDelay = delay
    }

    fun getDelayLogs() = prefs.logsDelay

    fun saveAccessQuantity(quantity: Int) {
        prefs.setInt(CANTIDAD_ACCESOS, quantity)
    }

    fun setDeviceLabel(label: String) {
        prefs.deviceLabel = label
    }

    fun isUserLogedIn(): Boolean {
        // A user counts as logged in whenever prefs.user differs from the empty string, so logout
        // only shows here if prefs.user reads back as empty after clearSession removes
        // CAPreferences.USER.
        return !(prefs.user == "")
    }

    fun logEnabled():Boolean {
        // Any nonzero log delay enables logging, including negative values.
        return getDelayLogs() != 0
    }

    fun enablements() = prefs.enablements()

    /**
     * Removes the user's session and the settings downloaded for the device, but keeps the values
     * written by setApkToken, saveAccessQuantity, setDeviceLabel and setUseCamera, and also keeps
     * the layout and base URL.
     */
    fun clearSession() {
        prefs.clearAll(
            REGISTRATION_ID,
            CAPreferences.MODO_CONEXION,
            CAPreferences.DELAY_SYNC_ACCESS,
            CAPreferences.DELAY_SYNC_LOG,
            CAPreferences.USER,
            HABILITACION_CONTROL_DTO,
            TOKEN_USER,
            CAPreferences.ENABLEMENT_IDS
        )
    }

    fun clearApkSession() {
        prefs.clearAll(
            LOGIN_APK_PASS,
            LOGIN_APK_USER
        )
    }

    fun update(deviceDTO: DeviceDTO?) {
        // A null deviceDTO changes nothing. Layout, both delays and the camera flag are always
        // overwritten, but the label and registration id are replaced only when they are
        // non-empty, so an empty value keeps the previous one.
        deviceDTO?.let {
            prefs.setLayout(deviceDTO.layout)
            setDelayAccess(deviceDTO.segundosSicronizacionAccesos)
            setDelayLogs(deviceDTO.segundosSicronizacionLog)
            if (!it.etiqueta.isNullOrEmpty()) setDeviceLabel(it.etiqueta)
            if (!deviceDTO.idRegistro.isNullOrEmpty()) {
                prefs.setString(REGISTRATION_ID, deviceDTO.idRegistro)
            }
            setUseCamera(it.usaCamara)
        }
    }

    val version: String get() = context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""

    fun persistDeviceId() {
        // Stores whatever deviceId returns at that moment, which is empty if the phone-state
        // permission has not been granted yet.
        prefs.saveDeviceId(deviceId)
    }

    val deviceId: String get() {
        // On API 28 and below, the IMEI is used when READ_PHONE_STATE is granted, falling back to
        // a formatted string built from Build.SERIAL. Without the permission, an Activity context
        // asks for it with request code 0 and the getter returns empty, so a non-empty value
        // appears only on a later read. From API 29 on, ANDROID_ID is used instead.
        return if (Build.VERSION.SDK_INT <= 28) {
            val manager = this.context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager

            if (ContextCompat.checkSelfPermission(this.context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                val imei = manager.deviceId // Necesita el permiso
                "${if (imei != null) "IMEI: $imei" else String.format("%s", this.context.resources.getString(R.string.get_serial_string, Build.SERIAL))}"
            } else if (context is Activity) {
                ActivityCompat.requestPermissions(
                    context,
                    arrayOf(Manifest.permission.READ_PHONE_STATE),
                    0
                )
                ""
            } else {
                Log.e("error", "Error al obtener informaci\u00f3n del sistema")
                ""
            }

        } else {
            Settings.Secure.getString(this.context.contentResolver, Settings.Secure.ANDROID_ID) ?: ""
        }
    }

    fun makeUrlSecurity(): String {
        // The format string gets the stored base URL and the path segment in that order;
        // makeUrlAccesos and makeUrlDownLoad follow the same pattern with their own paths.
        return String.format(
            URL.COMPLETE_SECURITY_URL,
            prefs.baseUrl,
            SECURITY_URL
        )
    }

    fun makeUrlAccesos(): String {
        return String.format(
            URL.COMPLETE_ACCESS_URL,
            prefs.baseUrl,
            ACCESOS_URL
        )
    }

    fun makeUrlDownLoad(): String {
        return String.format(
            URL.COMPLETE_DOWNLOAD_URL,
            prefs.baseUrl,
            "/tickantel-controlacceso/admin/apk/descarga"
        )
    }
}
