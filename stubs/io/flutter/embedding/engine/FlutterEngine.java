/*
 * Built with no Context, unlike Flutter's engine, which requires one.
 */
package io.flutter.embedding.engine;

import io.flutter.plugin.common.BinaryMessenger;

/**
 * Stand-in for Flutter's engine: it runs no Dart, and only holds its Dart executor, whose
 * messenger carries method calls between the Dart side and the app.
 */
public class FlutterEngine {
    private final DartExecutor dartExecutor = new DartExecutor();

    public DartExecutor getDartExecutor() {
        return dartExecutor;
    }

    /** Stand-in for the engine's Dart executor. */
    public static class DartExecutor {
        private final BinaryMessenger messenger = new BinaryMessenger();

        public BinaryMessenger getBinaryMessenger() {
            return messenger;
        }
    }
}
