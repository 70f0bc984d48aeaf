package androidx.databinding;

/**
 * What a data-binding build generates for the app's binding adapters; this app has none.
 */
public interface DataBindingComponent {
}
