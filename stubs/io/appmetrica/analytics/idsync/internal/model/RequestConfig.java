// Stand-in for AppMetrica's id sync request config.
package io.appmetrica.analytics.idsync.internal.model;

public class RequestConfig {
}
