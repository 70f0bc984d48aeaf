/*
 * Flutter host activity. When its engine is configured, it runs the superclass setup, then creates
 * a ChannelMethodHandler tied to itself and registers that handler on the engine's Dart messenger.
 */
package com.lantavia.repair_device;

import io.flutter.embedding.android.FlutterActivity;
import io.flutter.embedding.engine.FlutterEngine;

public class MainActivity extends FlutterActivity {


    @Override
    public void configureFlutterEngine(FlutterEngine flutterEngine) {
        super.configureFlutterEngine(flutterEngine);
        ChannelMethodHandler channelMethodHandler = new ChannelMethodHandler(this);
        channelMethodHandler.setupChannel(flutterEngine.getDartExecutor().getBinaryMessenger());
    }


}
