/*
 * Runs a com.sun HttpServer on the loopback address that keeps every request and answers with
 * whatever the status and body fields hold at that moment. Tests may change those fields between
 * calls to script replies. baseUrl is read after construction because the system picks the port,
 * and close stops the server at once.
 */
package com.lorlezo.shared.http

import com.sun.net.httpserver.Headers
import com.sun.net.httpserver.HttpServer
import java.io.Closeable
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.concurrent.CopyOnWriteArrayList

/**
 * A real HTTP server on 127.0.0.1 for the tests: it records each request as it arrived and
 * answers every one with the status and body set last.
 */
class LocalApiServer : Closeable {

    /**
     * headers is the server's header map; header returns only the first value of a name.
     */
    class Recorded(val method: String, val target: String, val headers: Headers, val body: String) {
        fun header(name: String): String? = headers.getFirst(name)
    }

    /**
     * A CopyOnWriteArrayList because the handler adds on the server's thread while the test thread
     * reads.
     */
    val requests = CopyOnWriteArrayList<Recorded>()

    @Volatile
    var status = 200

    @Volatile
    var body = """{"meta":{"code":200000},"data":null}"""

    /**
     * Port 0 lets the system pick a free port, and a backlog of 0 takes the system default.
     */
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
        // The single "/" context catches every path. The request body is read in full and recorded
        // before the reply, so a test that has its response back also has its request recorded.
        createContext("/") { exchange ->
            requests += Recorded(
                exchange.requestMethod,
                exchange.requestURI.toString(),
                exchange.requestHeaders,
                exchange.requestBody.readBytes().toString(Charsets.UTF_8)
            )
            val bytes = body.toByteArray(Charsets.UTF_8)
            exchange.responseHeaders.add("Content-Type", "application/json")
            // The length sent is the byte count of the UTF-8 body, not the character count, so
            // non-ASCII bodies arrive whole.
            exchange.sendResponseHeaders(status, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        start()
    }

    val baseUrl: String
        get() = "http://127.0.0.1:${server.address.port}/"

    override fun close() = server.stop(0)
}
