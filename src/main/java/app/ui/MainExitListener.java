/*
 * Reacts to ExitDialog choices for MainActivity. Both choices dismiss the dialog first, and only
 * exit then runs the activity's back-press handling through MainActivity.performBackPressed.
 */
package app.ui;

import com.brirato.easycamrera.activity.MainActivity;
import com.brirato.easycamrera.dialog.ExitDialog;

public class MainExitListener implements ExitDialog.ExitDialogListener {
    public final MainActivity activity;
    public final ExitDialog dialog;

    public MainExitListener(MainActivity mainActivity, ExitDialog exitDialog) {
        activity = mainActivity;
        dialog = exitDialog;
    }

    @Override
    public void onExit() {
        dialog.dismiss();
        MainActivity.performBackPressed(activity);
    }

    @Override
    public void onCancel() {
        dialog.dismiss();
    }
}
