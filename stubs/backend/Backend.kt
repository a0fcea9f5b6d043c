// Stand-in for the cloud backend the app talks to (not available): a small HTTP server on
// loopback that does the work of the cloud classes the app calls, on data held in memory.
package backend

import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * The backend stand-in. `Backend.start()` serves on 127.0.0.1 (a free port, or the one given) and
 * returns the base URL, e.g. "http://127.0.0.1:8787/", which the client SDK takes from the system
 * property `rio.url` or from `Rio(context, baseUrl)`. `Backend.stop()` ends it; its data (loaded
 * from stubs/backend/catalog.json) is made anew at the next start. By hand:
 * `java -cp <classes and dependencies> backend.Backend 8787`.
 *
 * Paths (JSON in and out; every cloud path needs "Authorization: Bearer <access token>"):
 * - POST auth/anonymous, auth/custom {customToken}, auth/refresh {accessToken, refreshToken}:
 *   {accessToken, refreshToken}; POST auth/signOut?accessToken=...
 * - POST instance/<class>/<instance> (instance "_": a new one): {instanceId, newInstance, methods,
 *   response}; a new instance runs the class's "init" handler with the body.
 * - GET or POST call/<class>/<instance>/<method>: the handler's answer. Arguments are the query
 *   parameters (values starting with { or [ read as JSON; names starting with "__" left out) and
 *   the JSON body's fields.
 * - GET list/<class>: {instanceIds}; GET state/<class>/<instance>/<user|role|public>: the state.
 * - GET img/<name>.png: a one-colour picture.
 * - GET pay/<payment id>: the payment provider's page (OrderCartHandlers).
 * Errors answer {classId, title, message} with a 4xx/5xx status. In answers, "{base}" becomes the
 * base URL the client used.
 *
 * Cloud methods are handlers registered as "Class.method" in [handlers]; each class's file
 * (CmsHandlers, SearchHandlers, ...) registers its own in [registerAll].
 */
object Backend {

    /** Cloud methods by "Class.method"; "Class.init" runs when an instance is made. */
    val handlers: MutableMap<String, CloudHandler> = ConcurrentHashMap()

    @Volatile
    lateinit var store: Store
        private set

    @Volatile
    lateinit var sessions: Sessions
        private set

    private val gson = GsonBuilder().disableHtmlEscaping().create()
    private var server: HttpServer? = null
    private var executor: ExecutorService? = null
    private var baseUrl: String? = null

    init {
        registerAll()
    }

    private fun registerAll() {
        CmsHandlers.register(this)
        SearchHandlers.register(this)
        StoreManagerHandlers.register(this)
        UserHandlers.register(this)
        EnduserAuthorizerHandlers.register(this)
        UserAccountHandlers.register(this)
        ProductHandlers.register(this)
        OrderHandlers.register(this)
        UserOrderHandlers.register(this)
        WishListHandlers.register(this)
        AddressHandlers.register(this)
        CartHandlers.register(this)
        UserCardHandlers.register(this)
        MessageHandlers.register(this)
        LogisticHandlers.register(this)
        ShippingHandlers.register(this)
        OrderCartHandlers.register(this)
        AgreementHandlers.register(this)
    }

    /** Adds or replaces the cloud method [name] ("Class.method"). */
    fun register(name: String, handler: CloudHandler) {
        handlers[name] = handler
    }

    /** Starts serving on 127.0.0.1:[port] (0: a free port) and returns the base URL. */
    @JvmStatic
    @JvmOverloads
    @Synchronized
    fun start(port: Int = 0): String {
        baseUrl?.let { return it }
        store = Store.load()
        sessions = Sessions()
        val http = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
        val pool = Executors.newFixedThreadPool(4) { runnable -> Thread(runnable, "backend").apply { isDaemon = true } }
        http.executor = pool
        http.createContext("/") { exchange -> serve(exchange) }
        http.start()
        server = http
        executor = pool
        return "http://127.0.0.1:${http.address.port}/".also { baseUrl = it }
    }

    @JvmStatic
    @Synchronized
    fun stop() {
        server?.stop(0)
        executor?.shutdownNow()
        server = null
        executor = null
        baseUrl = null
    }

    @JvmStatic
    fun main(args: Array<String>) {
        val url = start(args.firstOrNull()?.toInt() ?: 8787)
        println("Backend at $url (Ctrl-C ends it)")
        Thread.currentThread().join()
    }

    private fun serve(exchange: HttpExchange) {
        try {
            val path = exchange.requestURI.rawPath.trim('/').split('/').map { URLDecoder.decode(it, "UTF-8") }
            if (path.firstOrNull() == "img" && path.size == 2) {
                val bytes = Png.solid(path[1].substringBeforeLast('.'))
                exchange.responseHeaders.add("Content-Type", "image/png")
                exchange.sendResponseHeaders(200, bytes.size.toLong())
                exchange.responseBody.use { it.write(bytes) }
                return
            }
            if (path.firstOrNull() == "pay" && path.size == 2) {
                OrderCartHandlers.servePage(exchange, store, path[1])
                return
            }
            val answer = route(exchange, path)
            send(exchange, 200, answer)
        } catch (e: CloudError) {
            send(exchange, e.status, error(exchange, e.title, e.message))
        } catch (e: Exception) {
            send(exchange, 500, error(exchange, "Hata", "Sunucu hatası: ${e.message}"))
        } finally {
            exchange.close()
        }
    }

    private fun route(exchange: HttpExchange, path: List<String>): Any? {
        val verb = exchange.requestMethod
        val body = readBody(exchange)
        return when (path.firstOrNull()) {
            "" , null -> mapOf("status" to "ok")
            "auth" -> when (path.getOrNull(1)) {
                "anonymous" -> sessions.anonymous()
                "custom" -> sessions.redeemCustomToken(body.text("customToken") ?: throw CloudError(400, "customToken gerekli."))
                "refresh" -> sessions.refresh(body.text("accessToken") ?: "", body.text("refreshToken") ?: "")
                "signOut" -> {
                    query(exchange)["accessToken"]?.let { sessions.close(it) }
                    mapOf("message" to "OK")
                }
                else -> throw CloudError(404, "Bilinmeyen adres.")
            }
            "instance" -> {
                val session = session(exchange)
                val classId = path.getOrNull(1) ?: throw CloudError(404, "Sınıf gerekli.")
                knownClass(classId)
                val (instance, created) = store.instanceOrNew(classId, path.getOrNull(2))
                var response: Any? = null
                if (created) {
                    handlers["$classId.init"]?.let { init ->
                        response = init.handle(CloudCall(classId, "init", instance, body, session, store))
                    }
                }
                mapOf(
                    "instanceId" to instance.id,
                    "newInstance" to created,
                    "methods" to handlers.keys.filter { it.startsWith("$classId.") && it != "$classId.init" }
                        .map { mapOf("name" to it.substringAfter('.')) },
                    "response" to response
                )
            }
            "call" -> {
                val session = session(exchange)
                if (path.size != 4) throw CloudError(404, "Bilinmeyen adres.")
                val (classId, instanceId, method) = path.drop(1)
                val handler = handlers["$classId.$method"] ?: throw CloudError(404, "$classId.$method bulunamadı.")
                val instance = store.instanceOrNew(classId, instanceId).first
                val args = arguments(exchange)
                if (verb == "POST") body.entrySet().forEach { (key, value) -> args.add(key, value) }
                handler.handle(CloudCall(classId, method, instance, args, session, store))
            }
            "list" -> {
                session(exchange)
                val classId = path.getOrNull(1) ?: throw CloudError(404, "Sınıf gerekli.")
                mapOf("instanceIds" to store.instanceIds(classId))
            }
            "state" -> {
                val session = session(exchange)
                if (path.size != 4) throw CloudError(404, "Bilinmeyen adres.")
                val instance = store.instance(path[1], path[2]) ?: throw CloudError(404, "Nesne bulunamadı.")
                synchronized(instance) {
                    when (path[3]) {
                        "public" -> instance.public.deepCopy()
                        "role" -> instance.role.deepCopy()
                        "user" -> instance.user[session.uid]?.deepCopy() ?: JsonObject()
                        else -> throw CloudError(404, "Bilinmeyen durum.")
                    }
                }
            }
            else -> throw CloudError(404, "Bilinmeyen adres.")
        }
    }

    private fun knownClass(classId: String) {
        if (handlers.keys.none { it.startsWith("$classId.") }) throw CloudError(404, "$classId bulunamadı.")
    }

    /** The caller's session, from "Authorization: Bearer <access token>". */
    private fun session(exchange: HttpExchange): Sessions.Session {
        val token = exchange.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer ")?.trim()
        return sessions.session(token) ?: throw CloudError(401, "Oturum geçersiz.")
    }

    private fun query(exchange: HttpExchange): Map<String, String> {
        val raw = exchange.requestURI.rawQuery ?: return emptyMap()
        return raw.split('&').filter { it.isNotEmpty() }.associate { pair ->
            URLDecoder.decode(pair.substringBefore('='), "UTF-8") to URLDecoder.decode(pair.substringAfter('=', ""), "UTF-8")
        }
    }

    private fun arguments(exchange: HttpExchange): JsonObject {
        val args = JsonObject()
        for ((name, value) in query(exchange)) {
            if (name.startsWith("__")) continue
            val trimmed = value.trim()
            val element: JsonElement = if (trimmed.startsWith("{") || trimmed.startsWith("[")) {
                runCatching { JsonParser.parseString(trimmed) }.getOrElse { JsonPrimitive(value) }
            } else {
                JsonPrimitive(value)
            }
            args.add(name, element)
        }
        return args
    }

    private fun readBody(exchange: HttpExchange): JsonObject {
        val text = exchange.requestBody.use { it.readBytes() }.toString(Charsets.UTF_8)
        if (text.isBlank()) return JsonObject()
        val element = runCatching { JsonParser.parseString(text) }.getOrElse { throw CloudError(400, "Geçersiz JSON.") }
        return if (element.isJsonObject) element.asJsonObject else JsonObject()
    }

    private fun error(exchange: HttpExchange, title: String, message: String?): JsonObject {
        val error = JsonObject()
        val path = exchange.requestURI.rawPath.trim('/').split('/')
        if (path.firstOrNull() == "call" || path.firstOrNull() == "instance") error.addProperty("classId", path.getOrNull(1))
        error.addProperty("title", title)
        error.addProperty("message", message)
        return error
    }

    private fun send(exchange: HttpExchange, status: Int, answer: Any?) {
        val host = exchange.requestHeaders.getFirst("Host") ?: "127.0.0.1:${exchange.localAddress.port}"
        val json = (if (answer == null) "{}" else gson.toJson(answer)).replace("{base}", "http://$host/")
        val bytes = json.toByteArray(Charsets.UTF_8)
        exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }
}
