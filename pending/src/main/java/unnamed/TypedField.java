/*
 * Annotatable field exposing a type, a Variance, an enabled flag and withOption.
 */
package unnamed;

public interface TypedField extends Annotatable {
    BaseOptions getType();

    Variance getDescriptor();

    boolean isEnabled();

    TypedField withOption(FilterOptions flags);
}
