/*
 * Dispatches method calls that arrive from Flutter on one named channel. Depending on the method
 * name, it returns the device ID, opens the permissions screen, or hands a URI to whatever app can
 * view it. The reply to each call is sent from within onMethodCall itself. setupChannel must run
 * with the engine's messenger before any call can arrive.
 */
package com.lantavia.repair_device;

import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.lantavia.repair_device.device.DeviceInfo;
import com.lantavia.repair_device.permission.PermissionsActivity;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

public class ChannelMethodHandler implements MethodChannel.MethodCallHandler {
    private MainActivity activity;
    private MethodChannel.Result pendingResult;
    private MethodChannel channel;

    public ChannelMethodHandler(MainActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onMethodCall(MethodCall call, MethodChannel.Result result) {
        this.pendingResult = result;
        Object object = null;
        // Each branch that does its work sets object to a non-null value, which is then sent as
        // the reply.
        switch (call.method) {
            case "repair_key_app_init":
                object = DeviceInfo.getAndroidId();
                break;
            case "repair_key_permission":
                PermissionsActivity.start(activity);
                object = true;
                break;
            case "repair_key_mini_app":
                // The call's argument is read as the URI text. It must be present, because
                // toString is called on it.
                openUri(call.arguments.toString());
                object = true;
                break;
        }
        if (object != null) {
            result.success(object);
        }
    }

    public void openUri(String url) {
        try {
            Uri uri = Uri.parse(url);//跳转链接
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            activity.startActivity(intent);
        } catch (Exception e) {
            Toast.makeText(activity, "跳转支付宝失败，是否未安装支付宝", Toast.LENGTH_SHORT).show();
        }
    }

    //配置flutterview初始化后建立与flutter的连接
    public void setupChannel(BinaryMessenger messenger) {
        // The channel name must match the one the Dart side uses, or no calls are routed here.
        this.channel = new MethodChannel(messenger, "com.repairedphone.chanenelname");
        channel.setMethodCallHandler(this);
    }
}
