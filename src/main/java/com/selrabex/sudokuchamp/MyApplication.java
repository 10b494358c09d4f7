/*
 * Application class that installs MultiDex before anything else runs, then turns on analytics and
 * crash reporting only when the consent library places the device outside the EEA with a known
 * location.
 */
package com.selrabex.sudokuchamp;

import android.app.Application;
import android.content.Context;

import androidx.multidex.MultiDex;

import com.google.ads.consent.ConsentInformation;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

public class MyApplication extends Application {


    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Inside the EEA or with an unknown location, neither collection setting is changed here.
        if (!ConsentInformation.getInstance(getBaseContext()).isRequestLocationInEeaOrUnknown())
        {
            FirebaseAnalytics.getInstance(getApplicationContext()).setAnalyticsCollectionEnabled(true);
            FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true);
        }
    }
}
