// Stand-in for the access-control server (its tickantel-seguridad, tickantel-controlacceso and
// boleteria-controlacceso services), which can't be had here: an HTTPS server on a loopback port, with
// the certificate for 127.0.0.1 in stand-in.p12 beside this file. Its state lives in memory, seeded from
// seed.json beside this file, and every answer is computed from that state and the request.
package stubs

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.Headers
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpsConfigurator
import com.sun.net.httpserver.HttpsServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.security.KeyStore
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.UUID
import java.util.concurrent.Executors
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext

class AccessControlServer(private val dir: File = File("stubs/server")) : AutoCloseable {

    private class Reply(val status: Int, val body: ByteArray = ByteArray(0), val type: String = "text/plain")

    private val gson = Gson()
    private val seed = JsonParser.parseString(File(dir, "seed.json").readText()).asJsonObject
    private val apps = seed.getAsJsonObject("aplicaciones")
    private val users = seed.getAsJsonObject("usuarios")
    private val apk = seed.getAsJsonObject("apk")
    private val devices = seed.getAsJsonArray("dispositivos").map { it.asJsonObject }
    private val enablements = seed.getAsJsonArray("habilitaciones").map { it.asJsonObject }
    private val accesses = seed.getAsJsonArray("accesos").map { it.asJsonObject }

    private val appTokens = mutableSetOf<String>()
    private val userTokens = mutableMapOf<String, String>()
    private var sequence = 0L
    private val changedAt = mutableMapOf<Int, Long>()
    private val deliveredTo = mutableMapOf<String, Long>()
    private val logs = mutableListOf<JsonObject>()
    private val registrations = mutableMapOf<String, String>()

    private val syncedAt = mutableMapOf<String, Long>()

    // the app reads 301 and 403 out of error messages, which name the port: such ports are passed over
    private val server = generateSequence { HttpsServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0) }
        .first { candidate -> listOf("301", "403").none { it in "${candidate.address.port}" }.also { if (!it) candidate.stop(0) } }
    val address get() = "127.0.0.1:${server.address.port}"

    private val tls = SSLContext.getInstance("TLS").apply {
        val password = "stand-in".toCharArray()
        val store = KeyStore.getInstance("PKCS12").apply { File(dir, "stand-in.p12").inputStream().use { load(it, password) } }
        init(KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm()).apply { init(store, password) }.keyManagers, null, null)
    }

    init {
        accesses.forEach { access ->
            for (field in listOf("ultimoDispositivo", "usuario", "syncAcceso")) if (!access.has(field)) access.add(field, null)
            if (!access.has("fechaHora")) access.addProperty("fechaHora", 0L)
            access.addProperty("sincronizado", true)
        }
    }

    fun start(): AccessControlServer {
        server.createContext("/apims/") { exchange -> synchronized(this) { answer(exchange) } }
        server.httpsConfigurator = HttpsConfigurator(tls)
        server.executor = Executors.newFixedThreadPool(4)
        server.start()
        return this
    }


    override fun close() = server.stop(0)

    fun estado(ticketId: Int): String? = synchronized(this) { access(ticketId)?.get("estado")?.asString }

    fun logsReceived(): List<JsonObject> = synchronized(this) { logs.toList() }

    fun registration(deviceId: String): String? = synchronized(this) { registrations[deviceId] }

    private fun answer(exchange: HttpExchange) {
        val reply = try {
            route(exchange)
        } catch (e: RuntimeException) {
            Reply(400, e.toString().toByteArray())
        }
        exchange.responseHeaders.add("Content-Type", reply.type)
        exchange.sendResponseHeaders(reply.status, if (reply.body.isEmpty()) -1 else reply.body.size.toLong())
        exchange.responseBody.use { it.write(reply.body) }
    }

    private fun route(exchange: HttpExchange): Reply {
        val path = exchange.requestURI.path.removePrefix("/apims")
        val query = form(exchange.requestURI.rawQuery)
        val headers = exchange.requestHeaders
        val body = exchange.requestBody.readBytes().decodeToString()
        return when (exchange.requestMethod + " " + path) {
            "POST /tickantel-seguridad/autorizaciones/aplicaciones" ->
                token(apps, body)?.also { appTokens += it }?.let(::text) ?: Reply(403)
            "POST /tickantel-seguridad/autorizaciones/usuarios" ->
                if (headers.getFirst("access_token") !in appTokens) Reply(403)
                else token(users, body)?.also { userTokens[it] = credentials(body).first }?.let(::text) ?: Reply(403)
            "GET /tickantel-controlacceso/ca/configuracion" -> withDevice(headers, "access_token", query["dispositivoId"]) { _, device ->
                if (device["requiereActualizacion"].asBoolean) Reply(301) else json(deviceDTO(device))
            }
            "GET /tickantel-controlacceso/ca/habilitacion-acceso/v2" -> withDevice(headers, "access_token", query["dispositivoId"]) { _, device ->
                json(JsonArray().apply { enablementsOf(device).forEach(::add) })
            }
            "GET /tickantel-controlacceso/ca/accesos/v2" -> withDevice(headers, "access_token", query["dispositivoId"]) { _, device ->
                json(JsonArray().apply { downloadAccesses(device, query["todos"] == "true").forEach(::add) })
            }
            "POST /tickantel-controlacceso/ca/accesos/v2" -> withDevice(headers, "access_token", query["dispositivoId"]) { user, device ->
                json(postAccesses(device, headers.getFirst("usuario") ?: user, JsonParser.parseString(body).asJsonArray))
            }
            "GET /tickantel-controlacceso/admin/apk/descarga" ->
                if (headers.getFirst("access_token") !in userTokens) Reply(403)
                else text("https://$address/apims/tickantel-controlacceso/admin/apk/archivo")
            "GET /tickantel-controlacceso/admin/apk/archivo" -> withDevice(headers, "access_token", headers.getFirst("dispositivoId")) { _, _ ->
                Reply(200, File(dir, apk["archivo"].asString).readBytes(), "application/vnd.android.package-archive")
            }
            "POST /boleteria-controlacceso/admin/logs-pda" -> withDevice(headers, "access_token", headers.getFirst("Authorization")) { _, _ ->
                logs += JsonParser.parseString(body).asJsonArray.map { it.asJsonObject }
                Reply(200)
            }
            "POST /tickantel-seguridadv1/accesos/sincronizar" -> withDevice(headers, "ca-header", headers.getFirst("Authorization")) { _, device ->
                val id = device["idDispositivo"].asString
                registrations[id] = form(body)["registrationId"] ?: return@withDevice Reply(400)
                json(registrationResponse(device))
            }
            "GET /tickantel-seguridadv1/dispositivos" -> withDevice(headers, "ca-header", headers.getFirst("Authorization")) { _, device ->
                json(deviceDTO(device))
            }
            else -> Reply(404)
        }
    }

    private fun withDevice(headers: Headers, tokenHeader: String, deviceId: String?, block: (String, JsonObject) -> Reply): Reply {
        val user = userTokens[headers.getFirst(tokenHeader)] ?: return Reply(403)
        val device = devices.firstOrNull { it["idDispositivo"].asString == deviceId } ?: return Reply(404)
        return block(user, device)
    }

    private fun credentials(body: String): Pair<String, String> =
        JsonParser.parseString(body).asJsonObject.let { it["usuario"].asString to it["password"].asString }

    private fun token(known: JsonObject, body: String): String? {
        val (user, password) = credentials(body)
        return if (known[user]?.asString == password) UUID.randomUUID().toString() else null
    }

    private fun enablementsOf(device: JsonObject): List<JsonObject> {
        val ids = device.getAsJsonArray("habilitaciones").map { it.asInt }
        return enablements.filter { it["id"].asInt in ids }
    }

    private fun access(ticketId: Int) = accesses.firstOrNull { it["ticketId"].asInt == ticketId }

    // every access of the device's enablements, or only those changed since its last download
    private fun downloadAccesses(device: JsonObject, all: Boolean): List<JsonObject> {
        val id = device["idDispositivo"].asString
        val ids = enablementsOf(device).map { it["id"].asInt }
        val since = if (all) -1L else deliveredTo[id] ?: -1L
        deliveredTo[id] = sequence
        syncedAt[id] = System.currentTimeMillis()
        return accesses.filter { it["habilitacionControlId"].asInt in ids && (changedAt[it["ticketId"].asInt] ?: 0L) > since }
    }

    private fun postAccesses(device: JsonObject, user: String, posted: JsonArray): JsonArray {
        val errors = JsonArray()
        val ids = enablementsOf(device).map { it["id"].asInt }
        for (item in posted.map { it.asJsonObject }) {
            val ticketId = item["ticketId"].asInt
            val target = item["estado"]?.takeUnless { it.isJsonNull }?.asString
            val access = access(ticketId)?.takeIf { it["habilitacionControlId"].asInt in ids }
            val error = when {
                access == null -> "NO_EXISTE" to "El ticket $ticketId no existe"
                !allowed(access, target) -> "ESTADO_ILEGAL" to "El ticket $ticketId no puede pasar de ${access["estado"].asString} a $target"
                else -> null
            }
            if (error != null) {
                errors.add(JsonObject().apply {
                    addProperty("mensaje", error.second)
                    addProperty("ticketId", ticketId)
                    addProperty("tipoErrorAcceso", error.first)
                })
                continue
            }
            val now = System.currentTimeMillis()
            val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US)
            access!!.addProperty("estado", target)
            access.addProperty("ultimoDispositivo", device["idDispositivo"].asString)
            access.addProperty("usuario", user)
            access.addProperty("fechaHora", now)
            access.addProperty("syncAcceso", format.format(now))
            changedAt[ticketId] = ++sequence
        }
        return errors
    }

    private fun allowed(access: JsonObject, target: String?): Boolean {
        val current = access["estado"].asString
        val enablement = enablements.first { it["id"].asInt == access["habilitacionControlId"].asInt }
        return when (target) {
            "INGRESADO" -> current in listOf("", "NO_INGRESADO", "SALIDA_MOMENTANEA")
            "SALIDA_MOMENTANEA" -> current == "INGRESADO" && enablement["permiteReingreso"].asBoolean
            else -> false
        }
    }

    private fun deviceDTO(device: JsonObject) = JsonObject().apply {
        val id = device["idDispositivo"].asString
        for (field in listOf("id", "idDispositivo", "etiqueta", "segundosSicronizacionAccesos", "segundosSicronizacionLog", "usaCamara", "layout"))
            add(field, device[field])
        addProperty("idRegistro", registrations[id])
        addProperty("ultimaSincronizacion", syncedAt[id]?.let { SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).format(it) } ?: "")
    }

    private fun registrationResponse(device: JsonObject) = JsonObject().apply {
        addProperty("id", device["id"].asInt)
        addProperty("idDispositivo", device["idDispositivo"].asString)
        addProperty("idRegistration", registrations[device["idDispositivo"].asString])
        addProperty("label", device["etiqueta"].asString)
        addProperty("modoConexion", "ONLINE")
        addProperty("segSincAccesos", device["segundosSicronizacionAccesos"].asInt)
        addProperty("segSincLog", device["segundosSicronizacionLog"].asInt)
        addProperty("ultimaSincronizacion", syncedAt[device["idDispositivo"].asString] ?: 0L)
        addProperty("usaCamara", device["usaCamara"].asBoolean)
    }

    private fun form(text: String?): Map<String, String> =
        text.orEmpty().split("&").filter { "=" in it }.associate {
            val (key, value) = it.split("=", limit = 2)
            URLDecoder.decode(key, "UTF-8") to URLDecoder.decode(value, "UTF-8")
        }

    private fun text(value: String) = Reply(200, value.toByteArray())

    private fun json(value: JsonElement) = Reply(200, gson.toJson(value).toByteArray(), "application/json")
}
