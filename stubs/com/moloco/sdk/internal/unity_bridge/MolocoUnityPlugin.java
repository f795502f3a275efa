// Stand-in for the Moloco SDK's Unity bridge: its factories build plain objects.
package com.moloco.sdk.internal.unity_bridge;

public class MolocoUnityPlugin { public static Object a() { return new Object(); } public static Object c() { return new Object(); } }
