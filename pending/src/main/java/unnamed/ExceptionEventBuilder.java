/*
 * Collects exception hit fields as string key/value pairs: the constructor fixes the hit type to
 * exception, and the setters add a description and a fatal flag, returning the builder for
 * chaining.
 */
package unnamed;

public class ExceptionEventBuilder extends AnalyticsEventBuilder<ExceptionEventBuilder> {
    public ExceptionEventBuilder() {
        this.set("&t", "exception");
    }

    public ExceptionEventBuilder setDescription(String value) {
        this.set("&exd", value);
        return this;
    }

    public ExceptionEventBuilder setFatal(boolean value) {
        String value2 = BooleanStringUtil.booleanToString(value);
        this.set("&exf", value2);
        return this;
    }
}
