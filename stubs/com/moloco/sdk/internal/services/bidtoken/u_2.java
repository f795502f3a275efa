// Stand-in for the Moloco SDK's bid-token privacy source.
package com.moloco.sdk.internal.services.bidtoken;

public class u_2 { public final Object a; public u_2(Object a) { this.a = a; } }
