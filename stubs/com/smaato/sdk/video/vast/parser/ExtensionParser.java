// Stands in for the Smaato SDK's VAST ExtensionParser: collects each parse result into its list.
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.video.vast.model.Extension;
import java.util.List;

public class ExtensionParser {
    public static void c(Extension.Builder builder, List results, ParseResult result) {
        results.add(result);
    }
}
