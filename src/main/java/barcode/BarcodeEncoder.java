/*
 * Turns text into a BitGrid for a given format and hint map.
 */
package barcode;

import barcodegrid.BitGrid;
import java.util.EnumMap;

public interface BarcodeEncoder {
    BitGrid encode(String contents, int format, EnumMap<?, ?> hints);
}
