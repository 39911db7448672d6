/*
 * Shows a full-screen splash while an interstitial ad loads, then moves on to MainActivity through
 * goToMain. A tap on the enter view, onRestart with pendingNavigation set, or a caller of the
 * static helpers can start that move. goToMain cancels the timer and clears the handler queue
 * first, so no queued message outlives the screen.
 */
package com.brirato.easycamrera.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;

import com.brirato.easycamrera.R;

import app.ui.PermissionActivity;
import app.ui.SplashHandler;
import app.ui.SplashAdListener;
import app.camera.core.ads.AdType;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class SplashActivity extends PermissionActivity {

    public CountDownTimer countDownTimer;
    public Handler mHandler = new SplashHandler(this);
    public boolean pendingNavigation;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both window settings must come before setContentView for the no-title feature to take
        // effect.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash);
        ButterKnife.bind(this);

        InterstitialAd mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(AdType.interstitialId);
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);
        mInterstitialAd.setAdListener(new SplashAdListener(this, mInterstitialAd));

        // Queues message 999 for SplashHandler to handle 8 seconds from now.
        mHandler.sendEmptyMessageDelayed(999, 8000L);
    }

    public static void callGoToMain(SplashActivity activity) {
        activity.goToMain();
    }

    public static Handler getHandler(SplashActivity activity) {
        return activity.mHandler;
    }

    @Override
    public void onRestart() {
        super.onRestart();
        if (pendingNavigation) {
            goToMain();
        }
    }

    public final void goToMain() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }

        // Passing null removes every pending message and callback, including the delayed 999.
        mHandler.removeCallbacksAndMessages(null);
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    public void onViewClicked() {
        goToMain();
    }
}
