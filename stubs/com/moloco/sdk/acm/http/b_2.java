// Stand-in for the Moloco SDK's metrics HTTP defaults.
package com.moloco.sdk.acm.http;

public enum b_2 { a, b }
