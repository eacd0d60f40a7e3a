/*
 * Stores device configuration in a private SharedPreferences file and publishes it as a ConfigDTO
 * snapshot through the current StateFlow. Every setter and clearAll writes through apply, then
 * rebuilds the snapshot by re-reading all keys in getLatest, so collectors see each change.
 * Getters supply per-key defaults when a key is absent, and the typed properties wrap the generic
 * get and set methods by key name. Lists and objects are stored as strings: enablements as a
 * comma-joined list, other objects as Gson JSON.
 */
package com.example.controlacceso.util

import android.content.Context
import android.content.SharedPreferences
import com.example.controlacceso.local.dtos.ConfigDTO
import com.example.controlacceso.remote.response.ConnectionMode
import com.google.gson.Gson
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class CAPreferences(context: Context) {
    private val preferences: SharedPreferences =
        context.getSharedPreferences(PREFERENCE_ID, Context.MODE_PRIVATE)

    /**
     * This is seeded from getLatest at construction, which reads preferences, so preferences must
     * be declared above it.
     */
    private val flow = MutableStateFlow(getLatest())
    val current: StateFlow<ConfigDTO> = flow.asStateFlow()

    private fun notifyLatest() {
        // Rebuilds the whole snapshot rather than one field. Because apply updates the in-memory
        // values at once, the value just written is already visible here.
        flow.value = getLatest()
    }

    private fun getLatest() = ConfigDTO(
        ipPort = tickantelIp,
        deviceId = deviceId,
        connection = getConnectionMode(),
        connectionStatus = connectionStatus,
        logSyncTime = logsDelay,
        accessSyncTime = accessDelay,
        user = user,
        tag = deviceLabel,
        lastSyncTime = lastConnection,
        useCamera = usesCamera(),
        allowEntry = allowsEntry(),
        layout = layout,
        enablements = enablements()
    )

    fun setString(key: String, value: String) {
        preferences.edit().putString(key, value).apply()
        notifyLatest()
    }

    fun getString(key: String): String {
        return when (key) {
            // The server address key falls back to a fixed host. Every other key falls back to an
            // empty string, as does a stored null.
            TICKANTEL_IP ->  preferences.getString(key, "access-server.test.example")
            else -> preferences.getString(key, "")
        } ?: ""
    }

    fun setInt(key: String, value: Int) {
        preferences.edit().putInt(key, value).apply()
        notifyLatest()
    }

    fun getInt(key: String): Int {
        return when(key) {
            DELAY_SYNC_LOG, DELAY_SYNC_ACCESS -> preferences.getInt(key, VALUES.DEFAULT_DELAY_SYNCHRONIZATION)
            else -> preferences.getInt(key, VALUES.DEFAULT_INT_VALUE)
        }
    }

    fun setLong(key: String, value: Long) {
        preferences.edit().putLong(key, value).apply()
        notifyLatest()
    }

    fun getLong(key: String): Long {
        return preferences.getLong(key, VALUES.LONG_DEFAULT_VALUE)
    }

    fun setBoolean(key: String, value: Boolean) {
        preferences.edit().putBoolean(key, value).apply()
        notifyLatest()
    }

    fun getBoolean(key: String): Boolean {
        // Absent booleans default to true, except SessionManager.ACCESS_CONFIG, which defaults to
        // false.
        val valor = key != SessionManager.ACCESS_CONFIG
        return preferences.getBoolean(key, valor)
    }

    fun <T> setObject(key: String, value: T) {
        preferences.edit().putString(key, Gson().toJson(value)).apply()
        notifyLatest()
    }

    fun <T> getObject(key: String, clase: Class<T>): T? {
        val pref = getString(key)
        // A missing key reads as an empty string, for which Gson returns null.
        return Gson().fromJson(pref, clase)
    }

    fun clearAll(vararg keys: String) {
        // All removals share one editor and one apply, so observers get a single snapshot. An
        // empty key list still triggers a notification.
        preferences.edit().apply {
            keys.forEach {
                remove(it)
            }
        }.apply()
        notifyLatest()
    }

    var tickantelIp: String
        get() = getString(TICKANTEL_IP)
        set(value) = setString(TICKANTEL_IP, value)

    val deviceId get() = getString(DEVICE_ID)

    fun saveDeviceId(id: String) {
        setString(DEVICE_ID, id)
    }

    fun setConnectionMode(mode: String) = setString(MODO_CONEXION, mode)

    fun getConnectionMode(defaultValue: String = ConnectionMode.ONLINE.name): String {
        val mode = getString(MODO_CONEXION)
        // An unset or empty mode reads as the ONLINE name unless the caller passes another
        // default.
        return mode.ifEmpty { defaultValue }
    }

    var connectionStatus: Boolean
        get() = getBoolean(CONNECTION_STATUS)
        set(status) = setBoolean(CONNECTION_STATUS, status)

    var accessDelay: Int
        get() = getInt(DELAY_SYNC_ACCESS)
        set(delay) = setInt(DELAY_SYNC_ACCESS, delay)

    var logsDelay
        get() = getInt(DELAY_SYNC_LOG)
        set(delay) = setInt(DELAY_SYNC_LOG, delay)

    var deviceLabel
        get() = getString(DEVICE_LABEL)
        set(label) = setString(DEVICE_LABEL, label)

    var user
        get() = getString(USER)
        set(value) = setString(USER, value)

    val baseUrl get() = URL.COMPLETE_BASE_URL.format(URL.URL_HEADER_SECURED,  tickantelIp, URL.BASE_URL_FOOTER)

    /**
     * Multiplying by a Long makes the product a Long, so a large delay cannot overflow Int.
     */
    val syncAccessTime get() = accessDelay * VALUES.SECOND_TO_MILLISECONDS_MULTIPLIER.toLong()

    val lastConnection get() = getLong(LAST_CONNECTION)

    fun saveLastConnection() {
        setLong(LAST_CONNECTION, System.currentTimeMillis())
    }

    fun usesCamera() = getBoolean(USES_CAMERA)

    fun setUseCamera(use: Boolean) = setBoolean(USES_CAMERA, use)

    fun allowsEntry() = getBoolean(ALLOWS_ENTRY)

    fun setAllowsEntry(allow: Boolean) = setBoolean(ALLOWS_ENTRY, allow)

    fun setEnablements(ids: List<Int>) =
        setString(ENABLEMENT_IDS, ids.joinToString(ARRAY_SEPARATOR))

    fun enablements() =
        getString(ENABLEMENT_IDS)
            .split(ARRAY_SEPARATOR)
            .filter { it.isNotEmpty() }
            .map { it.toInt() }

    fun setLayout(type: String) {
        setString(LAYOUT, type)
    }

    private val layout
        get() = getString(LAYOUT).let {
            // An empty value means COMPACT. Any other value must exactly match a LayoutType
            // constant name, or valueOf throws.
            if (it.isEmpty()) LayoutType.COMPACT
            else LayoutType.valueOf(it)
        }

    /**
     * These strings are the stored key names, so changing one leaves values saved under the old
     * name unread.
     */
    companion object {
        private const val ARRAY_SEPARATOR = ","

        //Config
        const val TICKANTEL_IP = "tickantelIP"
        const val DELAY_SYNC_ACCESS = "delaySincronizacionAccesos"
        const val DEVICE_LABEL = "labelDispositivo"
        const val USER = "usuario"
        const val CONNECTION_STATUS = "estadoConexion"
        const val DELAY_SYNC_LOG = "delaySincronizacionLogs"
        const val MODO_CONEXION = "modoConexion"
        const val DEVICE_ID = "deviceId"
        const val LAST_CONNECTION = "ultimaConexion"
        const val USES_CAMERA = "usaCamara"
        const val ALLOWS_ENTRY = "reingreso"
        const val ENABLEMENT_IDS = "enablements"
        const val LAYOUT = "layoutType"

        private const val PREFERENCE_ID = "PREF_CA"
    }
}
