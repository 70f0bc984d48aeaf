package d.a.c;

import android.app.Application;

/**
 * Stand-in for Flutter's application base class (FlutterApplication): a plain Application, since
 * Flutter's engine is not on this machine.
 */
public class a extends Application {
}
