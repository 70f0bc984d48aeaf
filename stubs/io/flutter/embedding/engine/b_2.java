package io.flutter.embedding.engine;

import d.a.d.a.c_2;

/**
 * Stand-in for Flutter's engine (FlutterEngine): it runs no Dart, and only holds its Dart
 * executor, whose messenger carries method calls between the Dart side and the app.
 */
public class b_2 {
    private final a dartExecutor = new a();

    public a h() {
        return dartExecutor;
    }

    /** Stand-in for the engine's Dart executor (DartExecutor). */
    public static class a {
        private final c_2 messenger = new c_2();

        public c_2 j() {
            return messenger;
        }
    }
}
