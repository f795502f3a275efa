// Stand-in for the Moloco SDK's service locator: its app and device info services (each its own info) and the services it builds once.
package com.moloco.sdk.service_locator;

import com.moloco.sdk.internal.services.*;
import kotlin.Lazy;
import static kotlin.LazyKt.lazy;

public class f {
    public static final Lazy<Object> c = lazy(x_2::new), d = lazy(com.moloco.sdk.internal.services.i::new), f = lazy(y_2::new), g = lazy(m::new);
    static final S A = new S(), B = new S();
    public static S a() { return A; }
    public static S b() { return B; }
    public static class S { public S a() { return this; } }
}
