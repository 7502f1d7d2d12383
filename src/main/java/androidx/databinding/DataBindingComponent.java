package androidx.databinding;

/**
 * Written by the data-binding compiler, which is not run here: the app declares no binding
 * adapters, so the component has no getters.
 */
public interface DataBindingComponent {
}
