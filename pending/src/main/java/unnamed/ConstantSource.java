/*
 * Source that hands the same stored value to every sink passed to accept.
 */
package unnamed;

public class ConstantSource<T> implements ValueSource {
    private T value;

    @Override
    public void accept(ValueSink valueSink) {
        valueSink.receive(this.value);
    }

    public ConstantSource(T t) {
        this.value = t;
    }
}
