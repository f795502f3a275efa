// Stand-in for the Moloco SDK's Android service locator: the app's context and its services, each built once.
package com.moloco.sdk.service_locator;

import android.app.ActivityManager;
import android.content.Context;
import kotlin.Lazy;
import static kotlin.LazyKt.lazy;

public class i {
    public static final Lazy<Object> c = lazy(com.moloco.sdk.internal.services.p_2::new), e = lazy(() -> b().getSystemService(ActivityManager.class));
    public static Context b() { return android.app.ActivityThread.currentApplication(); }
}
