// Stand-in for the Moloco SDK's bid-token info provider.
package com.moloco.sdk.internal.services.bidtoken.providers;

public interface j {}
