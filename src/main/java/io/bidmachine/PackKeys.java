/*
 * Joins a field and a pack name with a colon, so key("bid", "p1") gives "bid:p1".
 */
package io.bidmachine;

public final class PackKeys {
    public static String key(String field, String pack) {
        return field + ":" + pack;
    }
}
