// Stand-in for a Moloco SDK's device or app service.
package com.moloco.sdk.internal.services;

public class x_2 {}
