package d.a.d.a;

/**
 * Stand-in for Flutter's method channel (MethodChannel): a named channel on a messenger.
 */
public class j {
    private final d.a.d.a.c_2 messenger;
    private final String name;

    public j(d.a.d.a.c_2 messenger, String name) {
        this.messenger = messenger;
        this.name = name;
    }

    /** Registers the handler of this channel's calls (setMethodCallHandler). */
    public void e(c_2 handler) {
        messenger.setMethodCallHandler(name, handler);
    }

    /** Stand-in for MethodCallHandler. */
    public interface c_2 {
        void a(i call, d_2 result);
    }

    /** Stand-in for Result: the reply to one call. */
    public interface d_2 {
        void a(Object result);
    }
}
