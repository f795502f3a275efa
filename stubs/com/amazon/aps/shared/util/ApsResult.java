// Stands in for the Amazon APS SDK's async result.
package com.amazon.aps.shared.util;

public class ApsResult {
}
