package com.pelsaren.kartochka.testing

import java.util.logging.Handler
import java.util.logging.LogRecord
import java.util.logging.Logger

/** What the app's HTTP client logs from now on: on the JVM, OkHttp logs through java.util.logging. */
fun okHttpLog(): StringBuffer = StringBuffer().also { text ->
    Logger.getLogger("okhttp3.OkHttpClient").addHandler(object : Handler() {
        override fun publish(record: LogRecord) {
            text.append(record.message).append('\n')
        }

        override fun flush() {}

        override fun close() {}
    })
}
