// Stand-in for the Moloco SDK's service locator's service, built once.
package com.moloco.sdk.service_locator;

public class j { public static final kotlin.Lazy<com.moloco.sdk.internal.services.c_2> b = kotlin.LazyKt.lazy(com.moloco.sdk.internal.services.c_2::new); public static com.moloco.sdk.internal.services.c_2 b() { return b.getValue(); } }
