package com.pelsaren.kartochka.testing

/**
 * Starts the server stand-in (stubs/server) once per test JVM and reads what a user would get out
 * of band. Call start() before the app's URL object is first read (e.g. in @Before): it listens on
 * the port of the `kartochka.server` setting, and when that is unset, on a free port of this
 * machine that it writes into the setting. The stand-in is loaded by the system class loader, so
 * every Robolectric sandbox in the JVM talks to the one running server.
 */
object StandIn {
    private val server: Class<*> by lazy {
        Class.forName("kartochka.server.StandInServer", true, ClassLoader.getSystemClassLoader())
    }

    /** Starts the stand-in unless it runs; returns its address, e.g. "http://localhost:41234/". */
    fun start(): String = call("startForTests") as String

    /** The last SMS code sent to this number (e.g. "+79001234567"), or null. */
    fun lastCode(phone: String): String? = call("lastCode", phone) as String?

    /** The confirmation link of the last mail sent to this e-mail address, or null. */
    fun lastConfirmationLink(email: String): String? = call("lastLink", email) as String?

    private fun call(name: String, vararg args: String): Any? =
        server.getMethod(name, *Array(args.size) { String::class.java }).invoke(null, *args)
}
