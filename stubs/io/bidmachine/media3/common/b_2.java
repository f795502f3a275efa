// Stand-in for the repackaged media3 format class that metadata entries may name.
package io.bidmachine.media3.common;

public class b_2 {
}
