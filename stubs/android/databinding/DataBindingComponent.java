package android.databinding;

/**
 * Stand-in for the data-binding runtime, which no registry here serves: the component handed to
 * bindings. The app's layouts use no binding adapters, so it holds nothing.
 */
public interface DataBindingComponent {
}
