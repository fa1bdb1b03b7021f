package unnamed;

public final class DoubleConstantValue extends ConstantValue<Double> {
    public DoubleConstantValue(double value) {
        super(Double.valueOf(value));
    }

    @Override
    public SimpleType getType(Visitable module) {
        SimpleType type = module.getBuiltIns().getDoubleType();
        return type;
    }

    @Override
    public String toString() {
        return ((Number) getValue()).doubleValue() + ".toDouble()";
    }
}
