package io.flutter.plugin.common;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Flutter's messenger: one method-call handler per channel name. Calls pass as
 * objects, with no codec between the two sides.
 */
public class BinaryMessenger {
    private final Map<String, MethodChannel.MethodCallHandler> handlers = new HashMap<>();

    void setMethodCallHandler(String channel, MethodChannel.MethodCallHandler handler) {
        handlers.put(channel, handler);
    }

    /**
     * The Dart side sends a call to a channel: its handler answers through result, or never
     * does. A channel without a handler gets no answer.
     */
    public void send(String channel, MethodCall call, MethodChannel.Result result) {
        MethodChannel.MethodCallHandler handler = handlers.get(channel);
        if (handler != null) {
            // Runs the handler at once on the caller's thread; Flutter's messenger delivers
            // asynchronously.
            handler.onMethodCall(call, result);
        }
    }
}
