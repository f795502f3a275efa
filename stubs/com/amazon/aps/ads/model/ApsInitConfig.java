// Stands in for the Amazon APS SDK's init config.
package com.amazon.aps.ads.model;

public class ApsInitConfig {
}
