/*
 * Encodes a 12- or 13-digit string as a one-row BitGrid of 95 modules. It works out the check
 * digit from the first 12 digits and either appends it or verifies it, then builds a string of '0'
 * and '1' modules: a 3-module start guard, six left digits whose pattern form depends on the first
 * digit, a 5-module centre guard, six right digits and a 3-module end guard, so 3+42+5+42+3. Each
 * '1' then sets one grid cell.
 */
package barcodewriters;

import barcode.BarcodeEncoder;
import barcodegrid.BitGrid;
import java.util.EnumMap;

public class ProductCodeEncoder implements BarcodeEncoder {
    private static final int[] L_CODES = {0x0D, 0x19, 0x13, 0x3D, 0x23, 0x31, 0x2F, 0x3B, 0x37, 0x0B};
    private static final int[] FIRST_DIGIT_PARITIES = {0x00, 0x0B, 0x0D, 0x0E, 0x13, 0x19, 0x1C, 0x15, 0x16, 0x1A};

    public ProductCodeEncoder(int kind) {
    }

    @Override
    public BitGrid encode(String contents, int format, EnumMap<?, ?> hints) {
        // Checked before any indexing; Java's \d matches only ASCII digits, so every charAt minus
        // '0' later is 0 to 9.
        if (!contents.matches("\\d{12,13}")) {
            throw new IllegalArgumentException("Requested contents should be 12 or 13 digits long");
        }
        int sum = 0;
        for (int i = 0; i < 12; i++) {
            // Weights alternate 1 and 3, starting at 1 on the first digit.
            sum += (contents.charAt(i) - '0') * (i % 2 == 0 ? 1 : 3);
        }
        // A sum of 89 gives 1; a sum of 90 gives (10-0)%10 = 0, the outer modulo turning 10 into
        // 0.
        String check = String.valueOf((10 - sum % 10) % 10);
        if (contents.length() == 12) {
            contents += check;
        } else if (!contents.endsWith(check)) {
            throw new IllegalArgumentException("Contents do not pass checksum");
        }
        StringBuilder modules = new StringBuilder("101");
        // The first digit is not drawn as bars; it only chooses which of digits 2 to 7 get the
        // mirrored pattern.
        int parities = FIRST_DIGIT_PARITIES[contents.charAt(0) - '0'];
        for (int i = 1; i < 13; i++) {
            int code = L_CODES[contents.charAt(i) - '0'];
            if (i > 6) {
                // Right-half digits always use the complemented pattern.
                code = ~code & 0x7F;
            } else if ((parities >> (6 - i) & 1) == 1) {
                // Complements the 7 bits; Integer.reverse moves them to bits 25 to 31 in reverse
                // order and >>>25 brings them down, so 0000011 becomes 1111100 and then 0011111.
                code = Integer.reverse(~code & 0x7F) >>> 25;
            }
            // OR with 0x80 forces an 8-character binary string, so leading zeros survive;
            // substring(1) drops that 1, turning 3 into 10000011 and then 0000011.
            modules.append(Integer.toBinaryString(code | 0x80).substring(1));
            if (i == 6) {
                modules.append("01010");
            }
        }
        modules.append("101");
        BitGrid grid = new BitGrid(modules.length(), 1);
        for (int x = 0; x < modules.length(); x++) {
            if (modules.charAt(x) == '1') {
                grid.set(x, 0);
            }
        }
        return grid;
    }
}
