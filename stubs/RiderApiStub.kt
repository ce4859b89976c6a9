package com.elvotia.app_apper_riders_android.stubs

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.io.File
import java.net.InetAddress
import java.util.concurrent.ConcurrentHashMap
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartReader
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest

/**
 * Stand-in for the rider API, which can't be had here. It keeps riders and orders in memory,
 * loaded from a seed file, and computes each reply from that state. It serves on 127.0.0.1 for the
 * tests and the start, which point NetworkModule.BASE_URL at the url that start() answers.
 */
class RiderApiStub(seed: File = File("stubs/seed.json")) : Dispatcher() {

    private val gson = Gson()
    private val state = gson.fromJson(seed.readText(), JsonObject::class.java)
    private val riders = state.getAsJsonArray("riders").map { it.asJsonObject }
    val orders = state.getAsJsonArray("orders").map { it.asJsonObject }
    /** Each rider's last reported position, by rider id. */
    val positions = ConcurrentHashMap<Int, Pair<Double, Double>>()
    private val server = MockWebServer().also { it.dispatcher = this }

    fun start(): String {
        server.start(InetAddress.getByName("127.0.0.1"), 0)
        return server.url("/api/rider/").toString()
    }

    fun stop() = server.shutdown()

    @Synchronized
    override fun dispatch(request: RecordedRequest): MockResponse {
        val path = request.requestUrl!!.pathSegments.drop(2).joinToString("/")
        return when {
            request.method == "POST" && path == "login" -> login(parts(request))
            request.method == "GET" && path.startsWith("orders/") ->
                orders(path.removePrefix("orders/").toIntOrNull(), request.getHeader("site-key"))
            request.method == "POST" && path == "update-order-status" -> updateOrderStatus(parts(request))
            request.method == "POST" && path == "send-location" -> sendLocation(parts(request))
            else -> MockResponse().setResponseCode(404)
        }
    }

    private fun login(parts: Map<String, String>): MockResponse {
        val email = parts["email"].orEmpty()
        val password = parts["password"].orEmpty()
        val rider = riders.find { it["email"].asString == email && it["password"].asString == password }
        val reply = JsonObject()
        when {
            email.isEmpty() || password.isEmpty() -> reply.addProperty("error", "Introduce el email y la contraseña")
            rider == null -> reply.addProperty("error", "Email o contraseña incorrectos")
            else -> {
                reply.add("rider", JsonObject().apply { addProperty("id", rider["id"].asInt) })
                reply.addProperty("site_key", rider["site_key"].asString)
            }
        }
        return json(reply)
    }

    private fun orders(riderId: Int?, siteKey: String?): MockResponse {
        val rider = riders.find { it["id"].asInt == riderId }
        if (rider == null || rider["site_key"].asString != siteKey) return MockResponse().setResponseCode(401)
        val list = JsonArray()
        orders.filter { it["rider_id"].asInt == riderId }.forEach { list.add(it) }
        return json(JsonObject().apply { add("orders", list) })
    }

    private fun updateOrderStatus(parts: Map<String, String>): MockResponse {
        val status = parts["status"]?.toIntOrNull()
        val name = STATUS_NAMES[status]
        val order = orders.find {
            it["id"].asString == parts["order"] && it["rider_id"].asString == parts["rider_id"]
        }
        if (order == null || name == null) return MockResponse().setResponseCode(422)
        order.addProperty("order_status_id", status)
        order.addProperty("order_status_name", name)
        return json(listOf("Pedido ${parts["order"]}: $name"))
    }

    private fun sendLocation(parts: Map<String, String>): MockResponse {
        val latitude = parts["latitude"]?.toDoubleOrNull()
        val longitude = parts["longitude"]?.toDoubleOrNull()
        val rider = riders.find { it["id"].asString == parts["rider"] }
        if (latitude == null || longitude == null || rider == null) return MockResponse().setResponseCode(422)
        positions[rider["id"].asInt] = Pair(latitude, longitude)
        return json(listOf("Posición recibida"))
    }

    /** Multipart parts by name; Retrofit's Gson converter writes each part's body as JSON. */
    private fun parts(request: RecordedRequest): Map<String, String> {
        val boundary = request.getHeader("Content-Type")?.toMediaTypeOrNull()?.parameter("boundary")
            ?: return emptyMap()
        val parts = HashMap<String, String>()
        MultipartReader(request.body, boundary).use { reader ->
            while (true) {
                val part = reader.nextPart() ?: break
                val name = NAME.find(part.headers["Content-Disposition"].orEmpty())?.groupValues?.get(1) ?: continue
                parts[name] = gson.fromJson(part.body.readUtf8(), JsonElement::class.java).asString
            }
        }
        return parts
    }

    private fun json(body: Any) = MockResponse()
        .setHeader("Content-Type", "application/json")
        .setBody(gson.toJson(body))

    companion object {
        private val STATUS_NAMES = mapOf(2 to "Aceptado", 4 to "En reparto", 5 to "Entregado")
        private val NAME = Regex("name=\"([^\"]*)\"")
    }
}
