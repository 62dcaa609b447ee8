// A stand-in for the servers the app calls, which can't be had here: the app's REST server with its
// file storage (data/api API, DownloadApi) and the company/bank suggestion service (DaDataApi).
// One small server on the JDK's HTTP server that does their work in memory; it sends no SMS or mail
// but prints them to its log. It listens on the port of the `kartochka.server` setting (default
// http://localhost:8089/) and serves api/, storage/ and dadata/ under it. Start alone: see README.
package kartochka.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URI
import java.net.URLDecoder
import java.security.SecureRandom
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors

/** Answers at once with an HTTP status and a JSON body. */
class Answer(val status: Int, val body: Map<String, Any?>) : RuntimeException(null, null, false, false)

class Reply(val status: Int, val type: String, val bytes: ByteArray)

class Request(exchange: HttpExchange) {
    val method: String = exchange.requestMethod
    val path: String = exchange.requestURI.path
    val authorization: String = exchange.requestHeaders.getFirst("Authorization") ?: ""
    private val contentType = exchange.requestHeaders.getFirst("Content-Type") ?: ""
    private val body: ByteArray = exchange.requestBody.readBytes()

    /** The fields of a url-encoded form. */
    val form: Map<String, String> by lazy {
        String(body, Charsets.UTF_8).split('&').filter { '=' in it }.associate {
            URLDecoder.decode(it.substringBefore('='), Charsets.UTF_8) to
                URLDecoder.decode(it.substringAfter('='), Charsets.UTF_8)
        }
    }

    /** A JSON object body. */
    @Suppress("UNCHECKED_CAST")
    val json: Map<String, Any?> by lazy {
        runCatching { StandInServer.json.fromJson(String(body, Charsets.UTF_8)) as Map<String, Any?> }
            .getOrElse { throw Answer(422, fail("a JSON object is expected")) }
    }

    /** The parts of a multipart form, by name. */
    val parts: Map<String, ByteArray> by lazy {
        val boundary = contentType.substringAfter("boundary=", "").trim('"')
        if (boundary.isEmpty()) emptyMap() else String(body, Charsets.ISO_8859_1).split("--$boundary")
            .mapNotNull { part ->
                val name = Regex("[; ]name=\"([^\"]*)\"").find(part.substringBefore("\r\n\r\n"))
                    ?: return@mapNotNull null
                name.groupValues[1] to part.substringAfter("\r\n\r\n").removeSuffix("\r\n")
                    .toByteArray(Charsets.ISO_8859_1)
            }.toMap()
    }
}

fun ok(data: Any? = null): Reply =
    jsonReply(200, if (data == null) mapOf("success" to true) else mapOf("success" to true, "data" to data))

/** A refusal the app reads from the body: HTTP 200 with success false. */
fun refused(message: String): Reply = jsonReply(200, fail(message))

fun fail(message: String): Map<String, Any?> = mapOf("success" to false, "message" to message)

fun jsonReply(status: Int, body: Any): Reply =
    Reply(status, "application/json; charset=utf-8", StandInServer.json.toJson(body).toByteArray())

fun digits(text: String?): String = text.orEmpty().filter { it.isDigit() }

fun log(line: String) = println("[stand-in] $line")

object StandInServer {
    const val SETTING = "kartochka.server"

    val json: JsonAdapter<Any> = Moshi.Builder().build().adapter(Any::class.java)
    val random = SecureRandom()

    /** This server's address, ending in "/". */
    lateinit var address: String
        private set
    private var server: HttpServer? = null
    private val lock = Any()
    private val files = HashMap<String, Pair<String, ByteArray>>()

    /** What users got out of band: the last code per phone number (digits), the last link per e-mail. */
    private val codes = ConcurrentHashMap<String, String>()
    private val links = ConcurrentHashMap<String, String>()

    @JvmStatic
    fun main(args: Array<String>) {
        start(System.getProperty(SETTING, "http://localhost:8089/"))
    }

    /**
     * For tests: starts the server once per JVM on the port of the setting; when the setting is
     * unset, on a free port, which it then writes into the setting. Returns the address.
     */
    @JvmStatic
    @Synchronized
    fun startForTests(): String {
        if (server == null) {
            start(System.getProperty(SETTING) ?: "http://localhost:0/")
            System.setProperty(SETTING, address)
        }
        return address
    }

    @JvmStatic
    fun lastCode(phone: String): String? = codes[digits(phone)]

    @JvmStatic
    fun lastLink(email: String): String? = links[email.trim().lowercase()]

    private fun start(setting: String) {
        System.setProperty("java.awt.headless", "true")
        val uri = URI(setting)
        val http = HttpServer.create(InetSocketAddress(uri.host, if (uri.port == -1) 80 else uri.port), 0)
        http.createContext("/") { handle(it) }
        http.executor = Executors.newCachedThreadPool { Thread(it, "stand-in").apply { isDaemon = true } }
        http.start()
        server = http
        address = URI(uri.scheme, null, uri.host, http.address.port, uri.path.trimEnd('/') + "/", null, null)
            .toString()
        log("listening on $address (api/, storage/, dadata/)")
    }

    fun codeSent(phone: String, code: String) {
        codes[phone] = code
        log("SMS to +$phone: your Kartochka code is $code")
    }

    fun mailSent(email: String, subject: String, link: String) {
        links[email] = link
        log("mail to <$email>: $subject. Open $link")
    }

    /** Stores a file under storage/ and returns its address. */
    fun store(name: String, type: String, bytes: ByteArray): String {
        files[name] = type to bytes
        return address + "storage/" + name
    }

    /** The bytes of a file stored under that address, if any. */
    fun stored(url: Any?): ByteArray? = (url as? String)?.substringAfterLast('/')?.let { files[it]?.second }

    fun newName(): String = ByteArray(8).also { random.nextBytes(it) }.joinToString("") { "%02x".format(it) }

    private fun handle(exchange: HttpExchange) {
        val reply = try {
            val request = Request(exchange)
            synchronized(lock) { route(request) }
        } catch (answer: Answer) {
            jsonReply(answer.status, answer.body)
        } catch (e: Exception) {
            log("error: $e")
            jsonReply(500, fail("server error: $e"))
        }
        exchange.responseHeaders.add("Content-Type", reply.type)
        exchange.sendResponseHeaders(reply.status, if (reply.bytes.isEmpty()) -1 else reply.bytes.size.toLong())
        exchange.responseBody.use { it.write(reply.bytes) }
    }

    private fun route(request: Request): Reply {
        val path = request.path
        return when {
            path.startsWith("/api/") -> AppApi.route(request, path.removePrefix("/api/").trimEnd('/'))
            path.startsWith("/dadata/") -> Suggestions.route(request, path.removePrefix("/dadata/"))
            request.method == "GET" && path.startsWith("/storage/") ->
                files[path.removePrefix("/storage/")]?.let { (type, bytes) -> Reply(200, type, bytes) }
                    ?: throw Answer(404, fail("no such file"))
            else -> throw Answer(404, fail("no such call: ${request.method} $path"))
        }
    }
}
