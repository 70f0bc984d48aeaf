package io.flutter.embedding.android;

import android.app.Activity;
import android.os.Bundle;

import io.flutter.embedding.engine.b_2;

/**
 * Stand-in for Flutter's activity (FlutterActivity): on create it makes an engine and hands it to
 * C(engine), as Flutter hands its engine to the app. It draws nothing.
 */
public class e_2 extends Activity {
    private b_2 flutterEngine;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        flutterEngine = new b_2();
        C(flutterEngine);
    }

    /** Where the app configures the engine (configureFlutterEngine). */
    public void C(b_2 flutterEngine) {
    }

    /** The engine this activity made; the Dart side reaches the app through its messenger. */
    public b_2 getFlutterEngine() {
        return flutterEngine;
    }
}
