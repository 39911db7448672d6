/*
 * request() answers with an Observable of one Boolean. When every permission is already granted it
 * returns true at once with no UI; otherwise it adds the tag-named headless RequestFragment if
 * missing, gives it a fresh PublishSubject and asks the system, and the fragment pushes the answer
 * into that subject. Only one question is open at a time, tracked by the fragment's result field.
 */
package app.permission.request;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

/**
 * Asks for permissions: true at once when all are granted, else the system's answer, which a
 * headless fragment added to the activity receives.
 */
public class PermissionRequester {
    public static final String TAG = "PermissionRequester";
    public static final int REQUEST_CODE = 42;
    public final Activity activity;

    public PermissionRequester(Activity activity) {
        this.activity = activity;
    }

    public Observable<Boolean> request(String... permissions) {
        boolean granted = true;
        for (String permission : permissions) {
            // An AND over every permission; with no permissions at all, granted stays true.
            granted &= ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
        }
        if (granted) {
            return Observable.just(true);
        }
        // The activity must be a FragmentActivity, or this cast throws.
        FragmentManager fm = ((FragmentActivity) activity).getSupportFragmentManager();
        RequestFragment fragment = (RequestFragment) fm.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new RequestFragment();
            // commitNow attaches the fragment before requestPermissions is called on it, which
            // needs an attached fragment.
            fm.beginTransaction().add(fragment, TAG).commitNow();
        }
        if (fragment.result != null) {
            // a question is open: its answer goes to its own caller, and this call asks nothing
            return Observable.empty();
        }
        fragment.result = PublishSubject.create();
        fragment.requestPermissions(permissions, REQUEST_CODE);
        return fragment.result;
    }

    public static class RequestFragment extends Fragment {
        public PublishSubject<Boolean> result;

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            if (requestCode != REQUEST_CODE || result == null) {
                return;
            }
            // An empty result, as when the request is cancelled, counts as denied.
            boolean granted = grantResults.length > 0;
            for (int grant : grantResults) {
                granted &= grant == PackageManager.PERMISSION_GRANTED;
            }
            PublishSubject<Boolean> subject = result;
            // result is cleared before emitting, so a subscriber that calls request again from
            // onNext starts a new question instead of getting an empty Observable.
            result = null;
            subject.onNext(granted);
            subject.onComplete();
        }
    }
}
