// Stand-in for the Moloco SDK's bid-token config's default.
package com.moloco.sdk.internal.services.bidtoken;

public enum f { a }
