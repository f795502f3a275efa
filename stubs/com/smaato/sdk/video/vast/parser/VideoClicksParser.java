// Stands in for the Smaato SDK's VAST VideoClicksParser: collects each parse result into its list.
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.video.vast.model.VideoClicks;
import java.util.List;

public class VideoClicksParser {
    public static void b(VideoClicks.Builder builder, List results, ParseResult result) {
        results.add(result);
    }
}
