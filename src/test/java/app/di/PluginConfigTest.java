/*
 * Checks installPlugin when it is called twice with one plugin key. The first call registers an
 * installer of kind 2 that holds the plugin, and the second call keeps that installer. The stored
 * config for the key runs both blocks in install order.
 */
package app.di;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import F9.k;
import X8.D_2;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import org.junit.Test;

public class PluginConfigTest {

    @Test
    public void secondInstallKeepsFirstInstallerAndRunsBothBlocksInOrder() {
        PluginConfig config = new PluginConfig();
        D_2<List<String>, Object> plugin = new D_2<>("p");
        config.installPlugin(plugin, l -> { l.add("first"); return Unit.INSTANCE; });
        k installer = (k) config.getPluginInstallers().get("p");
        assertSame(plugin, installer.a);
        assertEquals(2, installer.kind);
        config.installPlugin(plugin, l -> { l.add("second"); return Unit.INSTANCE; });
        assertSame(installer, config.getPluginInstallers().get("p"));
        List<String> runs = new ArrayList<>();
        ((Function1<Object, ?>) config.getPluginConfigs().get("p")).invoke(runs);
        assertEquals(List.of("first", "second"), runs);
    }
}
