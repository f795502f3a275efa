// Stand-in for the Moloco SDK's holder of its server bid-token service, built once by the program's factory.
package com.moloco.sdk.internal.services.bidtoken;

public class a_2 { public static final kotlin.Lazy<Object> a = kotlin.LazyKt.lazy(new app.di.DependencyFactory(15)); }
