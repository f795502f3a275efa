// Stands in for the Amazon APS SDK's init status.
package com.amazon.aps.ads.model;

public class ApsInitializationStatus {
}
