package androidx.databinding;

/**
 * The binding component the *BindingImpl constructors take. No layout uses a binding adapter that
 * needs an instance, so it declares nothing and null is passed.
 */
public interface DataBindingComponent {
}
