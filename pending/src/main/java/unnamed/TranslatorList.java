/*
 * Holds the list of attribute converters it is given, after nm2.h checks it under the name
 * translators.
 */
package unnamed;

import java.util.List;

public final class TranslatorList {

    private final List<AttributesConverter> translators;

    public TranslatorList(List<? extends AttributesConverter> list) {
        nm2.h(list, "translators");
        // The list is stored as given, with no copy, so later changes by the caller show through
        // getTranslators.
        this.translators = (List<AttributesConverter>) list;
    }

    public final List<AttributesConverter> getTranslators() {
        return this.translators;
    }
}
