// Stand-in for a Moloco SDK ad model part.
package com.moloco.sdk.internal.ortb.model;

public class T { public final Object a; public T(Object a) { this.a = a; } }
