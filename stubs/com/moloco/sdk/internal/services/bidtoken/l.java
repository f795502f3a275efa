// Stand-in for the Moloco SDK's bid-token request builder.
package com.moloco.sdk.internal.services.bidtoken;

public class l {}
