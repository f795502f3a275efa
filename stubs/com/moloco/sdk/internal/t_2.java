// Stand-in for the Moloco SDK's holder of its JSON format, built once.
package com.moloco.sdk.internal;

public class t_2 { public static final kotlin.Lazy<ma.c_2> a = kotlin.LazyKt.lazy(ma.c_2::new); }
