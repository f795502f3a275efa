// Stand-in for AppMetrica's repackaged id sync controller: keeps the request handed to it.
package io.appmetrica.analytics.idsync.impl;

public class y_2 {

    public p_2 request;
}
