// Stand-in for the Moloco SDK's SDK-state bid-token provider.
package com.moloco.sdk.internal.services.bidtoken.providers;

public class v_2 implements j { public boolean a; }
