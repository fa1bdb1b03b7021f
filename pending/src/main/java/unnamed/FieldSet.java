/*
 * Holds seven fields, five of which are exposed through getters tagged with FieldId numbers; no
 * setters are declared here. Equality and hashing are based on the values of firstValue, flag,
 * secondValue, thirdValue and fourthValue.
 */
package unnamed;

public final class FieldSet {
    private Identity firstValue;

    private Session2 fourthValue;

    private Boolean flag;

    private Settings2 extraValue;

    private Status2 secondValue;

    private Boolean flagB;

    private Session2 thirdValue;

    /**
     * Two instances are equal when each of those five fields is equal by ObjectUtils.equal;
     * extraValue and flagB take no part in the comparison.
     */
    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof FieldSet)) {
            return false;
        }
        FieldSet fields = (FieldSet) other;
        return ObjectUtils.equal(firstValue, fields.firstValue) && ObjectUtils.equal(null, null)
                && ObjectUtils.equal(flag, fields.flag) && ObjectUtils.equal(null, null)
                && ObjectUtils.equal(secondValue, fields.secondValue) && ObjectUtils.equal(thirdValue, fields.thirdValue)
                && ObjectUtils.equal(fourthValue, fields.fourthValue);
    }

    @Override
    public final int hashCode() {
        // Hashes the same values, in the same order, that equals compares, so equal instances get
        // equal hash codes.
        return ObjectUtils.hash(firstValue, null, flag, null, secondValue, thirdValue, fourthValue);
    }

    @FieldId(id = 6)
    public final Session2 getThirdValue() {
        return thirdValue;
    }

    @FieldId(id = 7)
    public final Session2 getFourthValue() {
        return fourthValue;
    }

    @FieldId(id = 1)
    public final Identity getFirstValue() {
        return firstValue;
    }

    @FieldId(id = 5)
    public final Status2 getSecondValue() {
        return secondValue;
    }

    @FieldId(id = 3)
    public final Boolean getFlag() {
        return flag;
    }
}
