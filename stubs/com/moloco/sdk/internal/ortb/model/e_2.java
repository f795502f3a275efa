// Stand-in for a Moloco SDK ad model part.
package com.moloco.sdk.internal.ortb.model;

public class e_2 {}
