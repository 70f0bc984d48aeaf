package d.a.d.a;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Flutter's messenger (BinaryMessenger): one method-call handler per channel name.
 * Calls pass as objects, with no codec between the two sides.
 */
public class c_2 {
    private final Map<String, j.c_2> handlers = new HashMap<>();

    void setMethodCallHandler(String channel, j.c_2 handler) {
        handlers.put(channel, handler);
    }

    /**
     * The Dart side sends a call to a channel: its handler answers through result, or never
     * does. A channel without a handler gets no answer.
     */
    public void send(String channel, i call, j.d_2 result) {
        j.c_2 handler = handlers.get(channel);
        if (handler != null) {
            handler.a(call, result);
        }
    }
}
