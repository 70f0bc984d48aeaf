package com.lantavia.repair_device;

import io.flutter.embedding.android.e_2;
import io.flutter.embedding.engine.b_2;

public class MainActivity extends e_2 {


    @Override
    public void C(b_2 flutterEngine) {
        // Attaches the method-channel handler to the engine passed in here, after the superclass
        // setup.
        super.C(flutterEngine);
        ChannelMethodHandler channelMethodHandler = new ChannelMethodHandler(this);
        channelMethodHandler.setupChannel(flutterEngine.h().j());
    }


}
