// Stand-in for a Moloco SDK singleton.
package com.moloco.sdk.internal;

public enum s_2 { a }
