// Stands in for the Smaato SDK's VAST VideoClicks model.
package com.smaato.sdk.video.vast.model;

public class VideoClicks {
    public static class Builder {
    }
}
