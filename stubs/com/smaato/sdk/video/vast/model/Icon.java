// Stands in for the Smaato SDK's VAST Icon model.
package com.smaato.sdk.video.vast.model;

public class Icon {
    public static class Builder {
    }
}
