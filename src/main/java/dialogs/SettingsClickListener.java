/*
 * Handles a dialog button click by opening this app's details screen in system settings. It acts
 * only when kind is 1.
 */
package dialogs;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import network.ConnectivityTask;

public final class SettingsClickListener implements DialogInterface.OnClickListener {
    public final Activity activity;
    public final int kind;

    public SettingsClickListener(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Other kind values do nothing, and the clicked button index is ignored. The package URI
        // points at the calling activity's own package.
        if (kind == 1) {
            ConnectivityTask.startActivitySafely(activity, new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.parse("package:" + activity.getPackageName())));
        }
    }
}
