// Stand-in for AppMetrica's billing product info.
package io.appmetrica.analytics.billinginterface.internal;

public class ProductInfo {
}
