// Stands in for the Moloco SDK's ad error.
package com.moloco.sdk.publisher;

public class MolocoAdError {
    public enum ErrorType {
    }
}
