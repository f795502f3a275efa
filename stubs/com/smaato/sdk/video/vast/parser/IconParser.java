// Stands in for the Smaato SDK's VAST IconParser: collects each parse result into its list.
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.video.vast.model.Icon;
import java.util.List;

public class IconParser {
    public static void f(Icon.Builder builder, List results, ParseResult result) {
        results.add(result);
    }
}
