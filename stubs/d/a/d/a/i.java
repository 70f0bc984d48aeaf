package d.a.d.a;

/**
 * Stand-in for Flutter's method call (MethodCall): a the method name, b its arguments.
 */
public class i {
    public final String a;
    public final Object b;

    public i(String method, Object arguments) {
        this.a = method;
        this.b = arguments;
    }
}
