/*
 * Checks that createHttpClient applies the given block to the client's PluginConfig. The engine
 * must be built from that config's transformers, with parts made by blocks of kinds 7 and 8. An
 * interceptor of kind 3 bound to that engine must be registered under i0.b.
 */
package app.di;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import F9.k;
import Q9.o_2;
import U9.i0;
import U9.j0_2;
import org.junit.Test;

public class HttpClientFactoryTest {

    @Test
    public void clientIsMadeFromConfiguredEngineAndConfigWithEngineInterceptor() {
        o_2 block = new o_2(20);
        R8.e_2 client = HttpClientFactory.INSTANCE.createHttpClient(block);
        PluginConfig config = (PluginConfig) client.b;
        assertSame(config, block.applied);
        V8.d_2 engine = (V8.d_2) client.a;
        assertSame(engine.a, config.getTransformers().applied);
        assertEquals(7, ((o_2) engine.a.a).kind);
        assertEquals(8, ((o_2) engine.a.b).kind);
        k interceptor = (k) ((j0_2) client.e.get(i0.b)).a.get(0);
        // The interceptor must hold the very engine stored in the client.
        assertSame(engine, interceptor.a);
        assertEquals(3, interceptor.kind);
    }
}
