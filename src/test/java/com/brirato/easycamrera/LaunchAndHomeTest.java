/*
 * Robolectric tests of launch through the splash screen, the home screen and what home opens:
 * camera, image pickers, settings, the reminder alarm and the exit dialog. The splash is driven
 * three ways, with the ad loading and closing, with nothing answering before the 8-second
 * fallback, and with a tap on enter. Each way must start MainActivity exactly once and finish.
 * home() grants the four TAKE_PHOTO permissions before building MainActivity, so its buttons start
 * screens directly. The permission tests deny them instead and answer the request by hand through
 * onRequestPermissionsResult.
 */
package com.brirato.easycamrera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.LinearLayout;

import java.util.concurrent.TimeUnit;


import com.brirato.easycamrera.activity.AlarmReceiver;
import com.brirato.easycamrera.activity.AlbumActivity;
import com.brirato.easycamrera.activity.CameraActivity;
import com.brirato.easycamrera.activity.MainActivity;
import com.brirato.easycamrera.activity.SettingActivity;
import com.brirato.easycamrera.activity.SplashActivity;
import com.brirato.easycamrera.dialog.ExitDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The app's start, its home screen and what the home screen opens. */
@RunWith(RobolectricTestRunner.class)
public class LaunchAndHomeTest {
    /**
     * The permissions the take-photo button requests. The refusal test expects a request for
     * exactly four.
     */
    private static final String[] TAKE_PHOTO = {Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private final Application app = RuntimeEnvironment.getApplication();

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    /** The splash up to resume, before the main looper runs what it posted (the ad's answer). */
    private static ActivityController<SplashActivity> splashBeforeAd() {
        // Each call builds a fresh splash, so the scenarios in one test do not share an activity.
        // Without visible the window is never attached.
        return Robolectric.buildActivity(SplashActivity.class).create().start().postCreate(null).resume();
    }

    /**
     * After the first start, four more seconds of looper time must start nothing else, so neither
     * a late ad callback nor the fallback message opens home a second time.
     */
    private static void assertWentHome(SplashActivity splash) {
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS); // an ad still under way opens and closes
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertTrue(splash.isFinishing());
    }

    private MainActivity home() {
        shadowOf(app).grantPermissions(TAKE_PHOTO);
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void appStartsOnSplashAndReachesHome() {
        // The application instance in use is AppContext.
        assertTrue(app instanceof AppContext);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());

        // the interstitial loads, is shown and closes
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        idle();
        assertNull(shadowOf(splash).getNextStartedActivity());
        // Three seconds of looper time let the interstitial open and close before home is started.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertWentHome(splash);

        // nothing has answered by 8 s: the fallback message, due then, goes home
        SplashActivity waited = splashBeforeAd().get();
        // At resume the fallback is the last scheduled task, due 8000 ms later.
        assertEquals(SystemClock.uptimeMillis() + 8000,
                shadowOf(Looper.getMainLooper()).getLastScheduledTaskTime().toMillis());
        // The handler's message 999 is dispatched at once, without advancing the clock to its due
        // time.
        waited.mHandler.dispatchMessage(waited.mHandler.obtainMessage(999));
        assertWentHome(waited);

        // the user taps enter before the ad answers
        ActivityController<SplashActivity> tapped = splashBeforeAd();
        tapped.get().findViewById(R.id.enter_layout).performClick();
        assertWentHome(tapped.get());
        tapped.visible(); // attached, the view re-arms butterknife's click debounce
    }

    @Test
    public void splashWithAdOnScreenGoesHomeOnReturn() {
        ActivityController<SplashActivity> controller = splashBeforeAd().visible();
        idle(); // the interstitial loads and opens over the splash
        // Leaving and returning to the splash while the ad covers it must also go home.
        controller.pause().stop().restart();
        assertWentHome(controller.get());
    }

    @Test
    public void homeShowsItsBannerWhenLoaded() {
        MainActivity home = home();
        LinearLayout container = home.findViewById(R.id.ad_container);
        assertEquals(View.VISIBLE, container.getVisibility());
        // Exactly one shown child means the banner is added once when it loads.
        assertEquals(1, container.getChildCount());
        assertTrue(container.getChildAt(0).isShown());
    }

    @Test
    public void homeSchedulesTheDailyReminder() {
        home();
        ShadowAlarmManager alarms = shadowOf(app.getSystemService(AlarmManager.class));
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.getType());
        // A wall-clock wake-up alarm that repeats every 16 hours.
        assertEquals(16 * AlarmManager.INTERVAL_HOUR, alarm.getIntervalMs());
        Intent intent = shadowOf(alarm.operation).getSavedIntent();
        assertEquals(AlarmReceiver.class.getName(), intent.getComponent().getClassName());
        assertEquals("com.colorfulu.TIMER_ACTION", intent.getAction());
        assertTrue(shadowOf(alarm.operation).isBroadcast());
    }

    @Test
    public void reminderBroadcastPostsNotificationThatOpensSplash() {
        home();
        ShadowAlarmManager alarms = shadowOf(app.getSystemService(AlarmManager.class));
        // Firing the alarm's pending intent makes the receiver post notification id 1, whose tap
        // opens the splash.
        alarms.fireAlarm(alarms.peekNextScheduledAlarm());
        idle();
        NotificationManager nm = app.getSystemService(NotificationManager.class);
        assertEquals(1, shadowOf(nm).size());
        Notification n = shadowOf(nm).getNotification(1);
        assertEquals(app.getString(R.string.app_name), n.extras.getString(Notification.EXTRA_TITLE));
        Intent open = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(SplashActivity.class.getName(), open.getComponent().getClassName());
    }

    @Test
    public void homeButtonsOpenTheirScreens() {
        MainActivity home = home();
        ShadowActivity shadow = shadowOf(home);
        click(home, R.id.take_photo);
        assertEquals(CameraActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());

        int[][] pickers = {{R.id.filter_photo, 53}, {R.id.sticker_photo, 54}, {R.id.slim, 55}};
        for (int[] picker : pickers) {
            click(home, picker[0]);
            ShadowActivity.IntentForResult started = shadow.getNextStartedActivityForResult();
            assertEquals(picker[1], started.requestCode);
            assertEquals(Intent.ACTION_CHOOSER, started.intent.getAction());
            Intent pick = started.intent.getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
            assertEquals("image/*", pick.getType());
        }

        click(home, R.id.setting);
        assertEquals(SettingActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void takePhotoRefusedShowsPermissionTip() {
        shadowOf(app).denyPermissions(TAKE_PHOTO);
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(home, R.id.take_photo);
        ShadowActivity.PermissionsRequest asked = shadowOf(home).getLastRequestedPermission();
        assertEquals(4, asked.requestedPermissions.length);
        // Robolectric records a permission request as a started activity with
        // ACTION_REQUEST_PERMISSIONS.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(home).getNextStartedActivity().getAction());
        // A single denial among the four is enough to show the tip and start nothing.
        home.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[] {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED,
                        PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        idle();
        assertEquals(app.getString(R.string.permission_tip), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void takePhotoTappedTwiceAsksOnceAndOpensCameraOnce() {
        shadowOf(app).denyPermissions(TAKE_PHOTO);
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(home, R.id.take_photo);
        // The second tap comes before any answer and must not ask again, so exactly one request
        // activity is started.
        click(home, R.id.take_photo); // before the system answers
        ShadowActivity.PermissionsRequest asked = shadowOf(home).getLastRequestedPermission();
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(home).getNextStartedActivity().getAction());
        assertNull(shadowOf(home).getNextStartedActivity());
        shadowOf(app).grantPermissions(TAKE_PHOTO);
        // new int[4] holds four zeros, and zero is PERMISSION_GRANTED, so this answers all granted
        // and the camera starts exactly once.
        home.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[4]);
        idle();
        assertEquals(CameraActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void backAsksBeforeLeaving() {
        MainActivity home = home();
        home.onBackPressed();
        idle();
        // The exit dialog is a fragment found by tag. Cancel removes it and keeps home, and ok
        // finishes home.
        ExitDialog dialog = (ExitDialog) home.getSupportFragmentManager().findFragmentByTag("ExitDialog");
        assertTrue(dialog.getDialog().isShowing());
        dialog.getView().findViewById(R.id.exit_cancel).performClick();
        idle();
        assertNull(home.getSupportFragmentManager().findFragmentByTag("ExitDialog"));
        assertFalse(home.isFinishing());

        home.onBackPressed();
        idle();
        dialog = (ExitDialog) home.getSupportFragmentManager().findFragmentByTag("ExitDialog");
        dialog.getView().findViewById(R.id.exit_ok).performClick();
        idle();
        assertTrue(home.isFinishing());
    }

    @Test
    public void settingsRateShareAndOpenAlbum() {
        MainActivity home = home();
        click(home, R.id.setting);
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        ShadowActivity shadow = shadowOf(settings);

        click(settings, R.id.rate_us);
        Intent rate = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        // Rate opens a view intent for the app's store page, keyed by package name.
        assertEquals("market://details?id=com.brirato.easycamrera", rate.getDataString());

        click(settings, R.id.share_app);
        Intent chooser = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        // The shared text must carry the package name.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("com.brirato.easycamrera"));

        // My album opens AlbumActivity.
        click(settings, R.id.my_album);
        assertEquals(AlbumActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
    }
}
