// A stand-in for the company/bank suggestion service (DaDataApi), part of the server stand-in (see
// StandInServer.kt): answers suggest/party and suggest/bank under <server>dadata/ from the made-up
// organisations and banks in suggestions.json, filtered by the query, at most `count`, and only to
// the placeholder token the app sends (URL.DADATA_TOKEN).
package kartochka.server

object Suggestions {
    private const val TOKEN = "Token kartochka-suggestions-key"

    @Suppress("UNCHECKED_CAST")
    private val data: Map<String, List<Map<String, Any?>>> by lazy {
        StandInServer.json.fromJson(javaClass.getResource("suggestions.json")!!.readText())
            as Map<String, List<Map<String, Any?>>>
    }

    fun route(request: Request, path: String): Reply {
        if (request.method != "POST" || path !in setOf("suggest/party", "suggest/bank")) {
            throw Answer(404, fail("no such call: ${request.method} dadata/$path"))
        }
        if (request.authorization != TOKEN) throw Answer(401, fail("an Authorization: Token header is required"))
        val query = normal(request.json["query"] as? String ?: "")
        val count = ((request.json["count"] as? Number)?.toInt() ?: 10).coerceIn(1, 20)
        val kind = path.removePrefix("suggest/")
        val found = if (query.isEmpty()) emptyList() else data.getValue(kind).filter {
            @Suppress("UNCHECKED_CAST")
            val item = it["data"] as Map<String, Any?>
            val name = item["name"] as Map<String, Any?>
            val numbers = if (kind == "party") listOf(item["inn"], item["ogrn"]) else listOf(item["bic"])
            val names = listOf(it["value"], name["full_with_opf"], name["short_with_opf"], name["payment"], name["short"])
            numbers.any { n -> n is String && n.startsWith(query) } ||
                names.any { n -> n is String && query.split(' ').all { word -> word in normal(n) } }
        }
        return jsonReply(200, mapOf("suggestions" to found.take(count)))
    }

    /** Lower case, no quotes, single spaces. */
    private fun normal(text: String): String =
        text.lowercase().replace(Regex("[\"«»]"), "").replace(Regex("\\s+"), " ").trim()
}
