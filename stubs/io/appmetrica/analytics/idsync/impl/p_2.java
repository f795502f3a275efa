// Stand-in for AppMetrica's repackaged id sync request: keeps the config it is handed, and hands itself to a y_2.
package io.appmetrica.analytics.idsync.impl;

import io.appmetrica.analytics.idsync.internal.model.RequestConfig;

public class p_2 {

    public RequestConfig config;

    public static void a(p_2 target, RequestConfig config) {
        target.config = config;
    }

    public static void a(y_2 target, p_2 request) {
        target.request = request;
    }
}
