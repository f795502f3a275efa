// Stands in for the Facebook SDK's codeless manager (last: what b was handed).
package com.facebook.appevents.codeless;

import com.facebook.internal.FetchedAppSettings;

public final class CodelessManager {
    public static Object[] last;

    public static void b(FetchedAppSettings settings, String applicationId) {
        last = new Object[] {settings, applicationId};
    }
}
