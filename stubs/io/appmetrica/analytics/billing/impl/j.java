// Stand-in for AppMetrica's repackaged billing task: keeps the product info handed to it.
package io.appmetrica.analytics.billing.impl;

import io.appmetrica.analytics.billinginterface.internal.ProductInfo;

public class j {

    public ProductInfo productInfo;

    public static void a(j target, ProductInfo productInfo) {
        target.productInfo = productInfo;
    }
}
