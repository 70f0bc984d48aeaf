package io.flutter.app;

import android.app.Application;

/**
 * Stand-in for Flutter's application base class: a plain Application, since Flutter's engine is
 * not on this machine.
 */
public class FlutterApplication extends Application {
}
