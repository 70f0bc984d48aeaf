/*
 * Application subclass that, on creation, installs MultiDex and keeps the application context in a
 * static field so code without its own Context can reach it.
 */
package com.lantavia.repair_device;

import android.content.Context;

import androidx.multidex.MultiDex;

import io.flutter.app.FlutterApplication;

public class BaseApplication extends FlutterApplication {
    public static Context appContext;

    @Override
    public void onCreate() {
        super.onCreate();
        MultiDex.install(this);
        appContext = getApplicationContext();
    }
}
