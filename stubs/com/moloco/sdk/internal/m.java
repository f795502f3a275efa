// Stand-in for a Moloco SDK service built on the locator's service.
package com.moloco.sdk.internal;

public class m { public final Object a; public m(Object a) { this.a = a; } }
