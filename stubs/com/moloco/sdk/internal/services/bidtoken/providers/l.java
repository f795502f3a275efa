// Stand-in for the Moloco SDK's bid-token providers' list.
package com.moloco.sdk.internal.services.bidtoken.providers;

public class l { public final java.util.List<j> a; public l(java.util.List<j> a) { this.a = a; } }
