/*
 * Builds HTTP clients from a PluginConfig lambda, after the object's init has checked once for an
 * engine container. createHttpClient applies the caller's block to a fresh config and builds an
 * engine whose settings that config may adjust. It then returns a client that pairs the engine
 * with the config.
 */
package app.di

import F9.k

import U9.i0
import U9.j0_2

import io.ktor.client.engine.android.AndroidEngineContainer

import java.util.Arrays
import java.util.ServiceConfigurationError

object HttpClientFactory {
    // Fails early when no engine container is bundled.
    init {
        val iterator = try {
            Arrays.asList<R8.i>(AndroidEngineContainer()).iterator()
        } catch (e: Throwable) {
            throw ServiceConfigurationError(e.message, e)
        }
        if (iterator.asSequence().firstOrNull() == null) {
            throw IllegalStateException("Failed to find HTTP client engine implementation: consider adding client engine dependency. See https://ktor.io/docs/http-client-engines.html")
        }
    }

    val engineFactory: V8.a_2 = V8.a_2.a

    fun createHttpClient(
        block: PluginConfig.() -> Unit
    ): R8.e_2 {
        val config = PluginConfig()
            .apply(block)
        val engine = V8.d_2(
            V8.f()
                .apply {
                    a = Q9.o_2(7)
                    b = Q9.o_2(8)
                    // Transformers run after a and b are set, so they can override those two
                    // defaults.
                    config.transformers.invoke(this)
                }
        )
        val client = R8.e_2(engine, config)

        (client.e[i0.b]!! as j0_2)
                .q(k(engine, 3))
        return client
    }
}
