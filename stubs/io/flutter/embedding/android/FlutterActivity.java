package io.flutter.embedding.android;

import android.app.Activity;
import android.os.Bundle;

import io.flutter.embedding.engine.FlutterEngine;

/**
 * Stand-in for Flutter's activity: on create it makes an engine and hands it to
 * configureFlutterEngine(engine), as Flutter hands its engine to the app. It draws nothing.
 */
public class FlutterActivity extends Activity {
    private FlutterEngine flutterEngine;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Unlike Flutter's, this engine runs no Dart, and the base configureFlutterEngine
        // registers no plugins.
        flutterEngine = new FlutterEngine();
        configureFlutterEngine(flutterEngine);
    }

    /** Where the app configures the engine. */
    public void configureFlutterEngine(FlutterEngine flutterEngine) {
    }

    /** The engine this activity made; the Dart side reaches the app through its messenger. */
    public FlutterEngine getFlutterEngine() {
        return flutterEngine;
    }
}
