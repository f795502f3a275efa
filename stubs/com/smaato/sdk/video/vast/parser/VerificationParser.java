// Stands in for the Smaato SDK's VAST VerificationParser: collects each parse result into its list.
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.video.vast.model.Verification;
import java.util.List;

public class VerificationParser {
    public static void f(Verification.Builder builder, List results, ParseResult result) {
        results.add(result);
    }
}
