package androidx.databinding;

/**
 * The data-binding component interface that the data-binding compiler generates for an app. This
 * app declares no binding adapters that need instances, so it has no methods.
 */
public interface DataBindingComponent {
}
