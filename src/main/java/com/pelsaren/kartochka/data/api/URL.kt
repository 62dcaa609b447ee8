package com.pelsaren.kartochka.data.api

/**
 * Server addresses. They come from the system property `kartochka.server` (read once, when this
 * object is first used), which defaults to this machine: BASE_URL = <server>api/,
 * DADATA_URL = <server>dadata/, STORAGE_URL = <server>storage/.
 */
object URL {
    private val SERVER = System.getProperty("kartochka.server", "http://localhost:8089/")
        .let { if (it.endsWith("/")) it else "$it/" }

    val BASE_URL = SERVER + "api/"
    const val BEARER = "Bearer "

    val DADATA_URL = SERVER + "dadata/"
    // The whole Authorization value of a suggestion request: a placeholder key, not a real one.
    const val DADATA_TOKEN = "Token kartochka-suggestions-key"

    val STORAGE_URL = SERVER + "storage/"
}
