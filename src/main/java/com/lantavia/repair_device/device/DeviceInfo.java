/*
 * Reads the device's ANDROID_ID from Settings.Secure through the context stored by
 * BaseApplication. An empty string is returned if the lookup throws, for example when that context
 * is still null.
 */
package com.lantavia.repair_device.device;

import android.annotation.SuppressLint;
import android.provider.Settings;

import com.lantavia.repair_device.BaseApplication;

public class DeviceInfo {
    @SuppressLint("HardwareIds")
    public static String getAndroidId() {
        String result = "";
        try {
            result = Settings.Secure.getString(BaseApplication.appContext.getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (Exception ignored) {
        }
        return result;
    }
}
