/*
 * Activity that reports each resume and pause to an analytics agent and provides helpers for a
 * single-permission request, short messages and dismissing a progress dialog.
 * checkOrRequestPermission returns the current grant state and, when it is not granted, starts a
 * request with code 52. The answer comes back through onRequestPermissionsResult, which forwards
 * only the first permission and its result to onPermissionResult, a no-op here for subclasses to
 * override.
 */
package app.ui;

import android.app.ProgressDialog;
import android.content.pm.PackageManager;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;

public class PermissionActivity extends AppCompatActivity {

    public ProgressDialog progressDialog;

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    public void onPermissionResult(boolean ok, String permission) {
    }

    public boolean checkOrRequestPermission(String permission) {
        boolean ok = ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED;//检测是否授权，返回0为已授权
        // A false return only means a request was started; the user's answer arrives later through
        // onRequestPermissionsResult.
        if (!ok) {
            ActivityCompat.requestPermissions(this, new String[]{permission}, 52);//未授权，向用户申请授权
        }
        return ok;
    }

    public void showMessage(String msg) {
        View contentView = findViewById(android.R.id.content);
        if (contentView != null) {
            Snackbar.make(contentView, msg, Snackbar.LENGTH_SHORT).show();
        } else {
            Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        }
    }

    public void dismissProgress() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // an interrupted request delivers empty arrays
        if (requestCode == 52 && grantResults.length > 0 && permissions.length > 0) {
            onPermissionResult(grantResults[0] == PackageManager.PERMISSION_GRANTED, permissions[0]);
        }

    }
}
