// Stand-in for the Moloco SDK's entry point (an ad service): not initialized unless told; its factories build plain objects.
package com.moloco.sdk.publisher;

public class Moloco {
    public static boolean initialized;
    public static boolean isInitialized() { return initialized; }
    public static Object a() { return new Object(); }
    public static Object b() { return new Object(); }
    public static Object c() { return new Object(); }
    public static Object d() { return new Object(); }
}
