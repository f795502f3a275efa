/*
 * Holds an app set id string, which starts as null.
 */
package io.bidmachine;

public class AppSetIdHolder {
    public String appSetId;
}
