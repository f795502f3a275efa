// Stand-in for a Moloco SDK service built on the locator's service.
package com.moloco.sdk.internal;

public class E { public final Object a; public E(Object a) { this.a = a; } }
