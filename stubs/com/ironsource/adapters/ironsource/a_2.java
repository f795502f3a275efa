// Stand-in for a repackaged helper that names a barcode format by its number.
package com.ironsource.adapters.ironsource;

public final class a_2 {
    public static String N(int format) {
        return String.valueOf(format);
    }
}
