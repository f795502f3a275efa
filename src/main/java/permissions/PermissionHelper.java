/*
 * Asks the user for the permissions the app declares in its own package info.
 */
package permissions;

import android.app.Activity;
import android.content.pm.PackageManager;

public final class PermissionHelper {
    public static void requestPermissions(Activity activity) {
        try {
            // Reads requestedPermissions with GET_PERMISSIONS and requests them with request code
            // 1; any exception is printed and no request is made.
            activity.requestPermissions(activity.getPackageManager().getPackageInfo(activity.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions, 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
