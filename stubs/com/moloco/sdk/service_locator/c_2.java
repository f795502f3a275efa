// Stand-in for the Moloco SDK's service locator's revenue service, built once.
package com.moloco.sdk.service_locator;

public class c_2 { public static final kotlin.Lazy<Object> e = kotlin.LazyKt.lazy(com.moloco.sdk.internal.ilrd.r_2::new); }
