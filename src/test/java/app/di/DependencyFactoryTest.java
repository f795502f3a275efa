/*
 * Checks that DependencyFactory builds a non-null instance for every id from 0 to 30 except 17,
 * which yields null. It also checks how selected ids wire their objects: shared instances, ordered
 * value arrays, and for ids 15 and 16 a bid-token server and service with their nested API, device
 * info, options and ordered provider list.
 */
package app.di;

import static org.junit.Assert.*;

import android.app.ActivityManager;
import com.moloco.sdk.internal.ortb.model.Q_2;
import com.moloco.sdk.internal.services.bidtoken.B_2;
import com.moloco.sdk.internal.services.bidtoken.a_2;
import com.moloco.sdk.internal.services.bidtoken.m;
import com.moloco.sdk.internal.services.bidtoken.o_2;
import com.moloco.sdk.internal.services.bidtoken.h;
import com.moloco.sdk.internal.services.bidtoken.providers.*;
import java.util.List;
import java.util.Locale;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DependencyFactoryTest {

    static Object make(int id) {
        return new DependencyFactory(id).invoke();
    }

    @Test
    public void everyIdBuildsItsInstance() {
        // Covers 31 ids, 0 through 30 inclusive.
        for (int id = 0; id <= 30; id++) {
            if (id != 17) assertNotNull(make(id));
        }
        assertNull(make(17));
        assertEquals("io.ktor.client.plugins.SaveBody", ((xa.d_2) make(1)).a);
        Q_2 q = (Q_2) make(6);
        // Both fields of the id 6 instance must be the same object.
        assertSame(q.a, q.b);
        la.a0_2 s = (la.a0_2) make(10);
        assertArrayEquals(new String[] {"start", "center", "end", "left", "right"}, s.c);
        assertArrayEquals(com.moloco.sdk.internal.ortb.model.I_2.values(), s.b);
        assertSame(t9.y_2.a, make(13));
    }

    @Test
    public void bidTokenServicesAreBuiltAsWritten() {
        B_2 server = (B_2) make(15);
        S6.b_2 api = (S6.b_2) server.a;
        assertTrue(api.a instanceof R8.e_2);
        h info = (h) api.c;
        // The device info carries the language code of the default locale.
        assertEquals(Locale.getDefault().getLanguage(), info.a);
        assertSame(ba.d_2.d, ((List<?>) ((U9.E) server.b).a).get(1));
        Y8.c_2 options = (Y8.c_2) server.c;
        assertEquals(2, ((c6.i) options.b).a);
        assertTrue(options.c instanceof com.moloco.sdk.internal.services.k);
        assertSame(com.moloco.sdk.internal.services.bidtoken.f.a, ((m) options.d).c);

        o_2 service = (o_2) make(16);
        assertSame(a_2.a.getValue(), service.a);
        com.moloco.sdk.internal.services.bidtoken.t_2 client = (com.moloco.sdk.internal.services.bidtoken.t_2) service.b;
        assertEquals(5, ((G6.b_2) client.c).a);
        List<j> providers = ((l) client.d).a;
        // The providers must appear in exactly this order, one class per position.
        Class<?>[] order = {v_2.class, u_2.class, r_2.class, e_2.class, t_2.class, i.class, c_2.class, n_2.class, g.class, b_2.class, p_2.class};
        for (int n = 0; n < order.length; n++) assertSame(order[n], providers.get(n).getClass());
        assertFalse(((v_2) providers.get(0)).a);
        assertTrue(((r_2) providers.get(2)).a instanceof ActivityManager);
        // The last provider holds a DependencyFactory for id 17, the id that builds null.
        assertEquals(17, ((DependencyFactory) ((p_2) providers.get(10)).a).getId());
    }
}
