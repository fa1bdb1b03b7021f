package unnamed;

/**
 * Abstract subclass that only forwards its value to the ConstantValue constructor.
 */
public abstract class ValueHolder4<T> extends ConstantValue<T> {

    public ValueHolder4(T value) {
        super(value);
    }

}
