// Stand-in for the Moloco SDK's holder of the value its ad models start from.
package com.moloco.sdk.internal;

public enum l { c }
