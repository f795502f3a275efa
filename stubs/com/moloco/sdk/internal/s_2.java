// Stand-in for a Moloco SDK's singleton.
package com.moloco.sdk.internal;

public enum s_2 { a }
