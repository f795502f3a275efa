package permissions;

import android.app.Activity;

public final class PermissionHelper {
    public static void requestPermissions(Activity activity) {
        try {
            activity.requestPermissions(activity.getPackageManager().getPackageInfo(activity.getPackageName(), 4096).requestedPermissions, 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
