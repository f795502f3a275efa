// Stands in for IAB OM's friendly obstruction purpose.
package com.iab.omid.library.amazon.adsession;

public enum FriendlyObstructionPurpose {
    OTHER
}
