package android.databinding;

/**
 * The component the binding compiler writes for the app's binding adapters. The app declares no
 * binding adapter of its own, so it has no members.
 */
public interface DataBindingComponent {
}
