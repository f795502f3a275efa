// Stand-in for a Moloco SDK device or app service.
package com.moloco.sdk.internal.services;

public class k {}
