package io.bidmachine;

public final class f0 {
    public static String b(String field, String pack) {
        return field + ":" + pack;
    }
}
