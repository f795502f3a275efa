// Stand-in for Unity Ads' store API: keeps the last operation id and value handed to it.
package com.unity3d.services.store.core.api;

public class Store {

    public static int operationId;

    public static String value;

    public static void a(int operationId, String value) {
        Store.operationId = operationId;
        Store.value = value;
    }
}
