/*
 * Keeps one string, given at construction, in a final field.
 */
package io.bidmachine;

public class k {
    public final String l_3;

    public k(String l_3) {
        this.l_3 = l_3;
    }
}
