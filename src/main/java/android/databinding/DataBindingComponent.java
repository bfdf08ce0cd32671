package android.databinding;

/**
 * Generated-style: the component that DataBindingUtil hands to bindings. The app's binding
 * adapters are all static, so it declares no getters.
 */
public interface DataBindingComponent {
}
