/*
 * Initializes the analytics and ad SDKs once per process in Application.onCreate, which Android
 * runs before any activity, service or receiver is created. The order is Umeng first, then Google
 * Mobile Ads with the app id read from string resources, then Audience Network, and finally MoPub
 * with an empty network list and no mediation settings.
 */
package com.brirato.easycamrera;

import android.app.Application;

import com.facebook.ads.AudienceNetworkAds;
import com.mopub.common.MediationSettings;
import com.mopub.common.MoPub;
import com.mopub.common.SdkConfiguration;

import com.google.android.gms.ads.MobileAds;
import com.umeng.commonsdk.UMConfigure;

import java.util.ArrayList;

public class AppContext extends Application {
    @Override
    //在任何组件调用之前
    public void onCreate() {
        super.onCreate();
        // 友盟初始化
        UMConfigure.init(this, "YOUR_UMENG_APP_KEY", "umeng", 1, null);

        // 初始化 Google Mobile Ads SDK
        String appId = getResources().getString(R.string.admob_app_id);
        MobileAds.initialize(this, appId);

        AudienceNetworkAds.initialize(this);

        // 初始化 MoPub SDK
        SdkConfiguration sdkConfiguration = new SdkConfiguration("YOUR_MOPUB_AD_UNIT_ID",
                new ArrayList<String>(), new MediationSettings[0], null, null);

        MoPub.initializeSdk(this, sdkConfiguration, null);
    }
}
