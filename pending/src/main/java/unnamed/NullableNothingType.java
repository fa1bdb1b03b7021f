/*
 * Fetches the nullable nothing type from the module's source range, handing module and result with
 * labels to nm2 helpers.
 */
package unnamed;

public final class NullableNothingType extends nh0<Void> {
    @Override
    public y55 a(Visitable module) {
        nm2.h(module, "module");
        y55 nullableNothingType = module.getSourceRange().getNullableNothingType();
        nm2.g(nullableNothingType, "module.builtIns.nullableNothingType");
        return nullableNothingType;
    }

    public NullableNothingType() {
        super(null);
    }
}
