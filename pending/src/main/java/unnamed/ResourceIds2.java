/*
 * Holds fixed tables of int ids as public static final arrays named STYLEABLE_01 through
 * STYLEABLE_94, plus int constants that give positions into some of those arrays. Nothing here
 * computes a value. A caller takes an array and picks an entry with the constant whose name
 * carries the same array number; for example, STYLEABLE_87[STYLEABLE_87_INDEX_44] yields
 * 2130969293. The index constants are compile-time constants, so their values are copied into
 * calling classes when those classes compile. The arrays are built once, when this class is
 * initialized. The static fields are the only state, and no call order is needed.
 */
package unnamed;

/**
 * Attribute id sets and the positions of their entries. Each
 * {@code STYLEABLE_n_INDEX_i} is the index {@code i} of an attribute inside
 * the array {@code STYLEABLE_n}.
 */
public final class ResourceIds2 {
    /**
     * The private constructor means no instance can be made outside this class, and nothing inside
     * it creates one. Every member is static and is read through the class name.
     */
    private ResourceIds2() {
    }

    /**
     * Every index constant in this class has a value equal to the number after INDEX_, and each
     * falls inside the bounds of the array named by the number after STYLEABLE_. Constants for
     * different arrays are interleaved, so declaration order tells nothing; find them by name.
     * This one reads STYLEABLE_25[12], which is 2130968734.
     */
    public static final int STYLEABLE_25_INDEX_12 = 12;

    /**
     * STYLEABLE_27 has 17 entries, so this is its last valid position; it selects 2130969551.
     */
    public static final int STYLEABLE_27_INDEX_15 = 15;

    /**
     * STYLEABLE_51[0] is 16842964. The same value opens STYLEABLE_11 and STYLEABLE_64, each at its
     * own position 0 through its own constant.
     */
    public static final int STYLEABLE_51_INDEX_0 = 0;

    /**
     * STYLEABLE_59 and STYLEABLE_60 end with the same two values, but STYLEABLE_60 has one extra
     * entry in front. So 2130969163 is at position 1 here and at position 2 through
     * STYLEABLE_60_INDEX_2. An index constant is valid only for the array its name gives; using it
     * on another array reads a different entry or runs out of bounds.
     */
    public static final int STYLEABLE_59_INDEX_1 = 1;

    public static final int STYLEABLE_85_INDEX_8 = 8;

    /**
     * STYLEABLE_87 has 62 entries, so valid positions run from 0 to 61, and 44 reads the 45th
     * entry, 2130969293. Because this is a compile-time constant, a caller compiled while it was
     * 44 keeps using 44 after this line changes, until that caller is recompiled.
     */
    public static final int STYLEABLE_87_INDEX_44 = 44;

    public static final int STYLEABLE_25_INDEX_13 = 13;

    public static final int STYLEABLE_27_INDEX_16 = 16;

    public static final int STYLEABLE_51_INDEX_1 = 1;

    public static final int STYLEABLE_85_INDEX_9 = 9;

    public static final int STYLEABLE_87_INDEX_45 = 45;

    public static final int STYLEABLE_25_INDEX_14 = 14;

    public static final int STYLEABLE_51_INDEX_2 = 2;

    /**
     * STYLEABLE_60[0] is 16842804, a value STYLEABLE_59 does not hold at all. This is why the two
     * arrays' positions are offset by one.
     */
    public static final int STYLEABLE_60_INDEX_0 = 0;

    public static final int STYLEABLE_85_INDEX_10 = 10;

    public static final int STYLEABLE_87_INDEX_46 = 46;

    public static final int STYLEABLE_19_INDEX_0 = 0;

    public static final int STYLEABLE_25_INDEX_15 = 15;

    public static final int STYLEABLE_28_INDEX_0 = 0;

    public static final int STYLEABLE_51_INDEX_3 = 3;

    public static final int STYLEABLE_60_INDEX_1 = 1;

    public static final int STYLEABLE_77_INDEX_0 = 0;

    /**
     * Reads STYLEABLE_85[12], which is 2130968982. It is the first of the four larger ids that
     * fill positions 12 to 15 of that array.
     */
    public static final int STYLEABLE_85_INDEX_12 = 12;

    public static final int STYLEABLE_87_INDEX_47 = 47;

    public static final int STYLEABLE_19_INDEX_1 = 1;

    public static final int STYLEABLE_25_INDEX_16 = 16;

    public static final int STYLEABLE_28_INDEX_1 = 1;

    public static final int STYLEABLE_51_INDEX_4 = 4;

    public static final int STYLEABLE_60_INDEX_2 = 2;

    public static final int STYLEABLE_77_INDEX_1 = 1;

    /**
     * Reads STYLEABLE_85[14], which is 2130969491.
     */
    public static final int STYLEABLE_85_INDEX_14 = 14;

    public static final int STYLEABLE_87_INDEX_48 = 48;

    public static final int STYLEABLE_19_INDEX_2 = 2;

    public static final int STYLEABLE_25_INDEX_17 = 17;

    public static final int STYLEABLE_51_INDEX_5 = 5;

    public static final int STYLEABLE_77_INDEX_2 = 2;

    public static final int STYLEABLE_87_INDEX_49 = 49;

    public static final int STYLEABLE_19_INDEX_3 = 3;

    public static final int STYLEABLE_25_INDEX_18 = 18;

    public static final int STYLEABLE_51_INDEX_6 = 6;

    public static final int STYLEABLE_77_INDEX_3 = 3;

    /**
     * STYLEABLE_86 holds a single entry, 2130969519, so 0 is its only valid position.
     */
    public static final int STYLEABLE_86_INDEX_0 = 0;

    public static final int STYLEABLE_87_INDEX_50 = 50;

    public static final int STYLEABLE_19_INDEX_4 = 4;

    public static final int STYLEABLE_25_INDEX_19 = 19;

    public static final int STYLEABLE_51_INDEX_7 = 7;

    public static final int STYLEABLE_77_INDEX_4 = 4;

    public static final int STYLEABLE_87_INDEX_51 = 51;

    public static final int STYLEABLE_19_INDEX_5 = 5;

    public static final int STYLEABLE_25_INDEX_20 = 20;

    public static final int STYLEABLE_51_INDEX_8 = 8;

    public static final int STYLEABLE_77_INDEX_5 = 5;

    /**
     * STYLEABLE_87 positions 0 to 2 hold the smaller ids 16842766, 16842906 and 16843088, and the
     * larger ids start at position 3 with 2130968679.
     */
    public static final int STYLEABLE_87_INDEX_0 = 0;

    public static final int STYLEABLE_87_INDEX_54 = 54;

    /**
     * STYLEABLE_19 has seven entries, so 6 is its last position, holding 2130969595.
     */
    public static final int STYLEABLE_19_INDEX_6 = 6;

    public static final int STYLEABLE_25_INDEX_21 = 21;

    public static final int STYLEABLE_51_INDEX_9 = 9;

    /**
     * STYLEABLE_64 has 21 entries. Position 0 is 16842964, and the larger ids start at position 3
     * with 2130968905.
     */
    public static final int STYLEABLE_64_INDEX_0 = 0;

    public static final int STYLEABLE_77_INDEX_6 = 6;

    public static final int STYLEABLE_87_INDEX_1 = 1;

    public static final int STYLEABLE_87_INDEX_55 = 55;

    public static final int STYLEABLE_25_INDEX_22 = 22;

    public static final int STYLEABLE_51_INDEX_10 = 10;

    public static final int STYLEABLE_64_INDEX_1 = 1;

    public static final int STYLEABLE_77_INDEX_7 = 7;

    public static final int STYLEABLE_87_INDEX_2 = 2;

    public static final int STYLEABLE_87_INDEX_56 = 56;

    public static final int STYLEABLE_25_INDEX_23 = 23;

    public static final int STYLEABLE_51_INDEX_11 = 11;

    public static final int STYLEABLE_64_INDEX_2 = 2;

    public static final int STYLEABLE_87_INDEX_3 = 3;

    public static final int STYLEABLE_87_INDEX_57 = 57;

    /**
     * STYLEABLE_21[0] is 2130968652. The same value sits at position 1 of STYLEABLE_22 and
     * STYLEABLE_36, and at position 4 of STYLEABLE_77.
     */
    public static final int STYLEABLE_21_INDEX_0 = 0;

    public static final int STYLEABLE_25_INDEX_24 = 24;

    /**
     * STYLEABLE_35 has two entries, 2130968662 and 2130968663. STYLEABLE_37 holds only the first
     * of them.
     */
    public static final int STYLEABLE_35_INDEX_0 = 0;

    public static final int STYLEABLE_51_INDEX_12 = 12;

    public static final int STYLEABLE_64_INDEX_3 = 3;

    public static final int STYLEABLE_87_INDEX_4 = 4;

    public static final int STYLEABLE_87_INDEX_58 = 58;

    public static final int STYLEABLE_21_INDEX_1 = 1;

    public static final int STYLEABLE_25_INDEX_25 = 25;

    public static final int STYLEABLE_35_INDEX_1 = 1;

    public static final int STYLEABLE_51_INDEX_13 = 13;

    public static final int STYLEABLE_64_INDEX_4 = 4;

    public static final int STYLEABLE_87_INDEX_5 = 5;

    public static final int STYLEABLE_87_INDEX_59 = 59;

    public static final int STYLEABLE_21_INDEX_2 = 2;

    public static final int STYLEABLE_25_INDEX_26 = 26;

    public static final int STYLEABLE_51_INDEX_14 = 14;

    public static final int STYLEABLE_64_INDEX_5 = 5;

    public static final int STYLEABLE_87_INDEX_6 = 6;

    public static final int STYLEABLE_87_INDEX_60 = 60;

    public static final int STYLEABLE_21_INDEX_3 = 3;

    public static final int STYLEABLE_25_INDEX_27 = 27;

    public static final int STYLEABLE_36_INDEX_0 = 0;

    public static final int STYLEABLE_51_INDEX_15 = 15;

    public static final int STYLEABLE_64_INDEX_6 = 6;

    public static final int STYLEABLE_87_INDEX_7 = 7;

    /**
     * 61 is STYLEABLE_87's length minus one, so this reads its last entry, 2130969452. Position 62
     * would throw ArrayIndexOutOfBoundsException.
     */
    public static final int STYLEABLE_87_INDEX_61 = 61;

    public static final int STYLEABLE_21_INDEX_4 = 4;

    public static final int STYLEABLE_25_INDEX_28 = 28;

    public static final int STYLEABLE_36_INDEX_1 = 1;

    public static final int STYLEABLE_51_INDEX_16 = 16;

    public static final int STYLEABLE_64_INDEX_7 = 7;

    public static final int STYLEABLE_87_INDEX_8 = 8;

    public static final int STYLEABLE_21_INDEX_5 = 5;

    public static final int STYLEABLE_25_INDEX_29 = 29;

    public static final int STYLEABLE_36_INDEX_2 = 2;

    /**
     * STYLEABLE_51 has 21 entries. Position 19 holds 2130969441, and position 20, reached through
     * STYLEABLE_51_INDEX_20 below, holds its last entry, 2130969442.
     */
    public static final int STYLEABLE_51_INDEX_19 = 19;

    public static final int STYLEABLE_64_INDEX_8 = 8;

    public static final int STYLEABLE_87_INDEX_9 = 9;

    /**
     * STYLEABLE_88 has three entries: 16842804 at 0, then 2130968915 and 2130968916 at 1 and 2.
     */
    public static final int STYLEABLE_88_INDEX_0 = 0;

    public static final int STYLEABLE_21_INDEX_6 = 6;

    public static final int STYLEABLE_25_INDEX_30 = 30;

    public static final int STYLEABLE_36_INDEX_3 = 3;

    public static final int STYLEABLE_51_INDEX_20 = 20;

    public static final int STYLEABLE_64_INDEX_9 = 9;

    /**
     * STYLEABLE_84 has 25 entries, positions 0 to 24. Position 0 holds 2130969459.
     */
    public static final int STYLEABLE_84_INDEX_0 = 0;

    public static final int STYLEABLE_87_INDEX_10 = 10;

    public static final int STYLEABLE_88_INDEX_1 = 1;

    public static final int STYLEABLE_21_INDEX_7 = 7;

    public static final int STYLEABLE_25_INDEX_31 = 31;

    public static final int STYLEABLE_36_INDEX_4 = 4;

    public static final int STYLEABLE_64_INDEX_10 = 10;

    public static final int STYLEABLE_84_INDEX_1 = 1;

    public static final int STYLEABLE_87_INDEX_11 = 11;

    public static final int STYLEABLE_88_INDEX_2 = 2;

    public static final int STYLEABLE_21_INDEX_8 = 8;

    public static final int STYLEABLE_25_INDEX_32 = 32;

    public static final int STYLEABLE_36_INDEX_5 = 5;

    public static final int STYLEABLE_64_INDEX_11 = 11;

    public static final int STYLEABLE_84_INDEX_2 = 2;

    public static final int STYLEABLE_87_INDEX_12 = 12;

    public static final int STYLEABLE_21_INDEX_9 = 9;

    public static final int STYLEABLE_25_INDEX_33 = 33;

    public static final int STYLEABLE_36_INDEX_6 = 6;

    /**
     * STYLEABLE_53[1] is 2130968858, the first of its larger ids. Position 0 holds 16843277.
     */
    public static final int STYLEABLE_53_INDEX_1 = 1;

    public static final int STYLEABLE_64_INDEX_12 = 12;

    public static final int STYLEABLE_84_INDEX_3 = 3;

    public static final int STYLEABLE_87_INDEX_13 = 13;

    public static final int STYLEABLE_21_INDEX_10 = 10;

    public static final int STYLEABLE_25_INDEX_34 = 34;

    public static final int STYLEABLE_36_INDEX_7 = 7;

    public static final int STYLEABLE_53_INDEX_2 = 2;

    public static final int STYLEABLE_64_INDEX_13 = 13;

    public static final int STYLEABLE_84_INDEX_4 = 4;

    public static final int STYLEABLE_87_INDEX_14 = 14;

    /**
     * STYLEABLE_21 has twelve entries, so 11 is its last position. It holds 2130969229, the same
     * value that ends STYLEABLE_64 at position 20.
     */
    public static final int STYLEABLE_21_INDEX_11 = 11;

    public static final int STYLEABLE_25_INDEX_35 = 35;

    public static final int STYLEABLE_36_INDEX_8 = 8;

    public static final int STYLEABLE_53_INDEX_3 = 3;

    public static final int STYLEABLE_64_INDEX_14 = 14;

    public static final int STYLEABLE_84_INDEX_5 = 5;

    public static final int STYLEABLE_87_INDEX_15 = 15;

    public static final int STYLEABLE_25_INDEX_36 = 36;

    public static final int STYLEABLE_36_INDEX_9 = 9;

    public static final int STYLEABLE_53_INDEX_4 = 4;

    public static final int STYLEABLE_64_INDEX_15 = 15;

    public static final int STYLEABLE_84_INDEX_6 = 6;

    public static final int STYLEABLE_87_INDEX_16 = 16;

    public static final int STYLEABLE_22_INDEX_0 = 0;

    /**
     * STYLEABLE_25[38] is 2130969390. Positions 36 and 37 of STYLEABLE_25 hold the pair 2130969379
     * and 2130969382. The same pair sits at positions 17 and 18 of STYLEABLE_51 and at positions
     * 52 and 53 of STYLEABLE_87, so a shared id has a different position in each array.
     */
    public static final int STYLEABLE_25_INDEX_38 = 38;

    public static final int STYLEABLE_36_INDEX_10 = 10;

    public static final int STYLEABLE_53_INDEX_5 = 5;

    public static final int STYLEABLE_64_INDEX_16 = 16;

    public static final int STYLEABLE_84_INDEX_7 = 7;

    public static final int STYLEABLE_87_INDEX_17 = 17;

    public static final int STYLEABLE_22_INDEX_1 = 1;

    public static final int STYLEABLE_25_INDEX_39 = 39;

    public static final int STYLEABLE_36_INDEX_11 = 11;

    public static final int STYLEABLE_53_INDEX_6 = 6;

    public static final int STYLEABLE_64_INDEX_17 = 17;

    public static final int STYLEABLE_84_INDEX_8 = 8;

    public static final int STYLEABLE_87_INDEX_18 = 18;

    public static final int STYLEABLE_22_INDEX_2 = 2;

    /**
     * Last position of STYLEABLE_25's 41 entries; it reads 2130969522.
     */
    public static final int STYLEABLE_25_INDEX_40 = 40;

    public static final int STYLEABLE_36_INDEX_12 = 12;

    public static final int STYLEABLE_53_INDEX_7 = 7;

    public static final int STYLEABLE_64_INDEX_18 = 18;

    public static final int STYLEABLE_84_INDEX_9 = 9;

    public static final int STYLEABLE_87_INDEX_19 = 19;

    public static final int STYLEABLE_22_INDEX_3 = 3;

    /**
     * STYLEABLE_36[15] is 2130969390. Position 16, through the next STYLEABLE_36 constant, is its
     * last entry, 2130969588.
     */
    public static final int STYLEABLE_36_INDEX_15 = 15;

    public static final int STYLEABLE_53_INDEX_8 = 8;

    public static final int STYLEABLE_64_INDEX_19 = 19;

    public static final int STYLEABLE_84_INDEX_10 = 10;

    public static final int STYLEABLE_87_INDEX_20 = 20;

    public static final int STYLEABLE_22_INDEX_4 = 4;

    public static final int STYLEABLE_26_INDEX_0 = 0;

    public static final int STYLEABLE_36_INDEX_16 = 16;

    /**
     * Last of STYLEABLE_64's 21 entries, 2130969229.
     */
    public static final int STYLEABLE_64_INDEX_20 = 20;

    public static final int STYLEABLE_84_INDEX_11 = 11;

    public static final int STYLEABLE_87_INDEX_21 = 21;

    public static final int STYLEABLE_22_INDEX_5 = 5;

    public static final int STYLEABLE_26_INDEX_1 = 1;

    /**
     * STYLEABLE_54 starts with four smaller ids, 16843191 to 16843194, and position 4 is
     * 2130969048.
     */
    public static final int STYLEABLE_54_INDEX_0 = 0;

    public static final int STYLEABLE_84_INDEX_12 = 12;

    public static final int STYLEABLE_87_INDEX_22 = 22;

    public static final int STYLEABLE_22_INDEX_6 = 6;

    public static final int STYLEABLE_26_INDEX_2 = 2;

    public static final int STYLEABLE_37_INDEX_0 = 0;

    public static final int STYLEABLE_54_INDEX_1 = 1;

    public static final int STYLEABLE_84_INDEX_13 = 13;

    public static final int STYLEABLE_87_INDEX_23 = 23;

    public static final int STYLEABLE_22_INDEX_7 = 7;

    public static final int STYLEABLE_26_INDEX_3 = 3;

    public static final int STYLEABLE_54_INDEX_2 = 2;

    public static final int STYLEABLE_84_INDEX_14 = 14;

    public static final int STYLEABLE_87_INDEX_24 = 24;

    public static final int STYLEABLE_22_INDEX_8 = 8;

    public static final int STYLEABLE_26_INDEX_4 = 4;

    /**
     * STYLEABLE_38 has two entries, 2130969064 and 2130969164.
     */
    public static final int STYLEABLE_38_INDEX_0 = 0;

    public static final int STYLEABLE_54_INDEX_3 = 3;

    public static final int STYLEABLE_84_INDEX_15 = 15;

    public static final int STYLEABLE_87_INDEX_25 = 25;

    public static final int STYLEABLE_22_INDEX_9 = 9;

    public static final int STYLEABLE_26_INDEX_5 = 5;

    public static final int STYLEABLE_38_INDEX_1 = 1;

    public static final int STYLEABLE_54_INDEX_4 = 4;

    public static final int STYLEABLE_84_INDEX_16 = 16;

    public static final int STYLEABLE_87_INDEX_26 = 26;

    public static final int STYLEABLE_22_INDEX_10 = 10;

    public static final int STYLEABLE_26_INDEX_6 = 6;

    public static final int STYLEABLE_54_INDEX_5 = 5;

    public static final int STYLEABLE_84_INDEX_17 = 17;

    public static final int STYLEABLE_87_INDEX_27 = 27;

    /**
     * STYLEABLE_22 has 13 entries, so position 11 holds 2130969379 and position 12 holds
     * 2130969382.
     */
    public static final int STYLEABLE_22_INDEX_11 = 11;

    public static final int STYLEABLE_54_INDEX_6 = 6;

    /**
     * STYLEABLE_70, STYLEABLE_71 and STYLEABLE_50 each hold one entry, so each has only position
     * 0.
     */
    public static final int STYLEABLE_70_INDEX_0 = 0;

    public static final int STYLEABLE_84_INDEX_18 = 18;

    public static final int STYLEABLE_87_INDEX_28 = 28;

    /**
     * STYLEABLE_11 has eight entries. Three smaller ids fill positions 0 to 2, and 2130968905 is
     * at position 3.
     */
    public static final int STYLEABLE_11_INDEX_0 = 0;

    public static final int STYLEABLE_27_INDEX_0 = 0;

    public static final int STYLEABLE_54_INDEX_7 = 7;

    public static final int STYLEABLE_84_INDEX_19 = 19;

    public static final int STYLEABLE_87_INDEX_29 = 29;

    public static final int STYLEABLE_11_INDEX_1 = 1;

    public static final int STYLEABLE_27_INDEX_1 = 1;

    /**
     * STYLEABLE_41 has three entries: 16843017, 16843264 and 2130968993.
     */
    public static final int STYLEABLE_41_INDEX_0 = 0;

    public static final int STYLEABLE_54_INDEX_8 = 8;

    public static final int STYLEABLE_71_INDEX_0 = 0;

    public static final int STYLEABLE_84_INDEX_20 = 20;

    public static final int STYLEABLE_87_INDEX_30 = 30;

    public static final int STYLEABLE_11_INDEX_2 = 2;

    public static final int STYLEABLE_27_INDEX_2 = 2;

    public static final int STYLEABLE_41_INDEX_1 = 1;

    /**
     * STYLEABLE_54[9] is 2130969070, its last entry. The same value is STYLEABLE_21[9] and
     * STYLEABLE_64[19].
     */
    public static final int STYLEABLE_54_INDEX_9 = 9;

    public static final int STYLEABLE_84_INDEX_21 = 21;

    public static final int STYLEABLE_87_INDEX_31 = 31;

    public static final int STYLEABLE_11_INDEX_3 = 3;

    /**
     * STYLEABLE_25[0] is 16842804, which also opens STYLEABLE_60 and STYLEABLE_88.
     */
    public static final int STYLEABLE_25_INDEX_0 = 0;

    public static final int STYLEABLE_27_INDEX_3 = 3;

    public static final int STYLEABLE_41_INDEX_2 = 2;

    public static final int STYLEABLE_84_INDEX_22 = 22;

    public static final int STYLEABLE_87_INDEX_32 = 32;

    public static final int STYLEABLE_11_INDEX_4 = 4;

    public static final int STYLEABLE_25_INDEX_1 = 1;

    public static final int STYLEABLE_27_INDEX_4 = 4;

    /**
     * STYLEABLE_73 holds ten ids that are not one run: positions 0 to 4 are 2130968825 to
     * 2130968829, but position 5 is 2130968831. So a position cannot be found by subtracting the
     * first value; use these constants.
     */
    public static final int STYLEABLE_73_INDEX_0 = 0;

    public static final int STYLEABLE_84_INDEX_23 = 23;

    public static final int STYLEABLE_87_INDEX_33 = 33;

    public static final int STYLEABLE_11_INDEX_5 = 5;

    public static final int STYLEABLE_25_INDEX_2 = 2;

    public static final int STYLEABLE_27_INDEX_5 = 5;

    /**
     * STYLEABLE_56 and STYLEABLE_57 hold the same two values in the same order.
     * STYLEABLE_56_INDEX_0 and STYLEABLE_57_INDEX_0 both select 2130968704, though from separate
     * array objects.
     */
    public static final int STYLEABLE_56_INDEX_0 = 0;

    public static final int STYLEABLE_73_INDEX_1 = 1;

    public static final int STYLEABLE_84_INDEX_24 = 24;

    public static final int STYLEABLE_87_INDEX_34 = 34;

    public static final int STYLEABLE_11_INDEX_6 = 6;

    public static final int STYLEABLE_25_INDEX_3 = 3;

    public static final int STYLEABLE_27_INDEX_6 = 6;

    public static final int STYLEABLE_56_INDEX_1 = 1;

    public static final int STYLEABLE_73_INDEX_2 = 2;

    public static final int STYLEABLE_87_INDEX_35 = 35;

    /**
     * STYLEABLE_11[7] is 2130969438, its last entry.
     */
    public static final int STYLEABLE_11_INDEX_7 = 7;

    public static final int STYLEABLE_25_INDEX_4 = 4;

    public static final int STYLEABLE_27_INDEX_7 = 7;

    public static final int STYLEABLE_73_INDEX_3 = 3;

    /**
     * STYLEABLE_85 positions 0 to 11 hold smaller ids starting with 16842901, and positions 12 to
     * 15 hold larger ones.
     */
    public static final int STYLEABLE_85_INDEX_0 = 0;

    public static final int STYLEABLE_87_INDEX_36 = 36;

    public static final int STYLEABLE_25_INDEX_5 = 5;

    public static final int STYLEABLE_27_INDEX_8 = 8;

    public static final int STYLEABLE_57_INDEX_0 = 0;

    public static final int STYLEABLE_73_INDEX_4 = 4;

    public static final int STYLEABLE_85_INDEX_1 = 1;

    public static final int STYLEABLE_87_INDEX_37 = 37;

    public static final int STYLEABLE_25_INDEX_6 = 6;

    public static final int STYLEABLE_27_INDEX_9 = 9;

    public static final int STYLEABLE_57_INDEX_1 = 1;

    public static final int STYLEABLE_73_INDEX_5 = 5;

    public static final int STYLEABLE_85_INDEX_2 = 2;

    public static final int STYLEABLE_87_INDEX_38 = 38;

    /**
     * STYLEABLE_13 has two entries, 2130969156 and 2130969157.
     */
    public static final int STYLEABLE_13_INDEX_0 = 0;

    public static final int STYLEABLE_25_INDEX_7 = 7;

    public static final int STYLEABLE_27_INDEX_10 = 10;

    public static final int STYLEABLE_73_INDEX_6 = 6;

    public static final int STYLEABLE_85_INDEX_3 = 3;

    public static final int STYLEABLE_87_INDEX_39 = 39;

    public static final int STYLEABLE_13_INDEX_1 = 1;

    public static final int STYLEABLE_25_INDEX_8 = 8;

    public static final int STYLEABLE_27_INDEX_11 = 11;

    /**
     * STYLEABLE_58 holds only the pair 2130969379 and 2130969382, at positions 0 and 1.
     */
    public static final int STYLEABLE_58_INDEX_0 = 0;

    /**
     * STYLEABLE_73[7] is 2130968833.
     */
    public static final int STYLEABLE_73_INDEX_7 = 7;

    public static final int STYLEABLE_85_INDEX_4 = 4;

    public static final int STYLEABLE_87_INDEX_40 = 40;

    public static final int STYLEABLE_25_INDEX_9 = 9;

    public static final int STYLEABLE_27_INDEX_12 = 12;

    public static final int STYLEABLE_58_INDEX_1 = 1;

    public static final int STYLEABLE_73_INDEX_8 = 8;

    public static final int STYLEABLE_85_INDEX_5 = 5;

    public static final int STYLEABLE_87_INDEX_41 = 41;

    public static final int STYLEABLE_25_INDEX_10 = 10;

    public static final int STYLEABLE_27_INDEX_13 = 13;

    public static final int STYLEABLE_50_INDEX_0 = 0;

    /**
     * Last of STYLEABLE_73's ten entries, 2130968835.
     */
    public static final int STYLEABLE_73_INDEX_9 = 9;

    public static final int STYLEABLE_85_INDEX_6 = 6;

    public static final int STYLEABLE_87_INDEX_42 = 42;

    public static final int STYLEABLE_25_INDEX_11 = 11;

    public static final int STYLEABLE_27_INDEX_14 = 14;

    /**
     * STYLEABLE_59[0] is 16844159, which is STYLEABLE_60[1].
     */
    public static final int STYLEABLE_59_INDEX_0 = 0;

    public static final int STYLEABLE_85_INDEX_7 = 7;

    /**
     * STYLEABLE_87[43] is 2130969292. Positions 41 to 45 of that array hold 2130969290 to
     * 2130969294.
     */
    public static final int STYLEABLE_87_INDEX_43 = 43;

    /**
     * Each array lists its entries from position 0, so STYLEABLE_n_INDEX_i reads the (i+1)-th
     * listed value of STYLEABLE_n. STYLEABLE_01 has 29 entries in ascending order. Its first two
     * values also start STYLEABLE_05, and its position 27 holds 2130969540, which is
     * STYLEABLE_27[14].
     */
    public static final int[] STYLEABLE_01 = new int[] {
        2130968643,
        2130968650,
        2130968651,
        2130968809,
        2130968810,
        2130968811,
        2130968812,
        2130968813,
        2130968814,
        2130968852,
        2130968875,
        2130968876,
        2130968905,
        2130969007,
        2130969013,
        2130969021,
        2130969022,
        2130969025,
        2130969038,
        2130969055,
        2130969181,
        2130969261,
        2130969319,
        2130969327,
        2130969328,
        2130969446,
        2130969449,
        2130969540,
        2130969550
    };

    /**
     * STYLEABLE_02 and STYLEABLE_03 each hold one id. The value here, 16842931, also leads
     * STYLEABLE_32 and STYLEABLE_46.
     */
    public static final int[] STYLEABLE_02 = new int[] {
        16842931
    };

    public static final int[] STYLEABLE_03 = new int[] {
        16843071
    };

    /**
     * STYLEABLE_04 has length 0. Any element read throws ArrayIndexOutOfBoundsException, and a
     * loop over it runs zero times.
     */
    public static final int[] STYLEABLE_04 = new int[] {
    };

    /**
     * Six entries in ascending order. 2130969007, 2130969449 and 2130969550 also appear in
     * STYLEABLE_01.
     */
    public static final int[] STYLEABLE_05 = new int[] {
        2130968643,
        2130968650,
        2130968763,
        2130969007,
        2130969449,
        2130969550
    };

    public static final int[] STYLEABLE_06 = new int[] {
        2130968932,
        2130969042
    };

    public static final int[] STYLEABLE_07 = new int[] {
        16842994,
        2130968699,
        2130968700,
        2130969169,
        2130969170,
        2130969257,
        2130969393,
        2130969402
    };

    /**
     * STYLEABLE_08 and STYLEABLE_79 list the same six values in the same order. They are distinct
     * arrays, so == between them is false while java.util.Arrays.equals returns true.
     */
    public static final int[] STYLEABLE_08 = new int[] {
        16843036,
        16843156,
        16843157,
        16843158,
        16843532,
        16843533
    };

    public static final int[] STYLEABLE_09 = new int[] {
        16842960,
        16843161
    };

    public static final int[] STYLEABLE_10 = new int[] {
        16843161,
        16843849,
        16843850,
        16843851
    };

    /**
     * These eight entries are the ones addressed by STYLEABLE_11_INDEX_0 through
     * STYLEABLE_11_INDEX_7.
     */
    public static final int[] STYLEABLE_11 = new int[] {
        16842964,
        16843919,
        16844096,
        2130968905,
        2130968933,
        2130969159,
        2130969160,
        2130969438
    };

    public static final int[] STYLEABLE_12 = new int[] {
        2130969432,
        2130969433,
        2130969435,
        2130969436
    };

    public static final int[] STYLEABLE_13 = new int[] {
        2130969156,
        2130969157
    };

    public static final int[] STYLEABLE_14 = new int[] {
        16843033,
        2130969420,
        2130969538,
        2130969539
    };

    public static final int[] STYLEABLE_15 = new int[] {
        16843074,
        2130969535,
        2130969536,
        2130969537
    };

    public static final int[] STYLEABLE_16 = new int[] {
        16842804,
        16843117,
        16843118,
        16843119,
        16843120,
        16843666,
        16843667
    };

    public static final int[] STYLEABLE_17 = new int[] {
        16842804,
        2130968636,
        2130968637,
        2130968638,
        2130968639,
        2130968640,
        2130968888,
        2130968889,
        2130968890,
        2130968891,
        2130968893,
        2130968894,
        2130968895,
        2130968896,
        2130968957,
        2130968982,
        2130968991,
        2130969078,
        2130969163,
        2130969491,
        2130969521
    };

    /**
     * STYLEABLE_18 is the longest array here, with 125 entries. Two smaller ids, 16842839 and
     * 16842926, come before the larger ones.
     */
    public static final int[] STYLEABLE_18 = new int[] {
        16842839,
        16842926,
        2130968577,
        2130968578,
        2130968579,
        2130968580,
        2130968581,
        2130968582,
        2130968583,
        2130968584,
        2130968585,
        2130968586,
        2130968587,
        2130968588,
        2130968589,
        2130968591,
        2130968592,
        2130968593,
        2130968594,
        2130968595,
        2130968596,
        2130968597,
        2130968598,
        2130968599,
        2130968600,
        2130968601,
        2130968602,
        2130968603,
        2130968604,
        2130968605,
        2130968606,
        2130968607,
        2130968611,
        2130968614,
        2130968615,
        2130968616,
        2130968617,
        2130968635,
        2130968674,
        2130968692,
        2130968693,
        2130968694,
        2130968695,
        2130968696,
        2130968702,
        2130968703,
        2130968724,
        2130968731,
        2130968769,
        2130968770,
        2130968771,
        2130968773,
        2130968774,
        2130968775,
        2130968776,
        2130968789,
        2130968790,
        2130968798,
        2130968822,
        2130968872,
        2130968873,
        2130968874,
        2130968880,
        2130968882,
        2130968899,
        2130968900,
        2130968902,
        2130968903,
        2130968904,
        2130969021,
        2130969036,
        2130969165,
        2130969166,
        2130969167,
        2130969168,
        2130969171,
        2130969172,
        2130969173,
        2130969174,
        2130969175,
        2130969176,
        2130969177,
        2130969178,
        2130969179,
        2130969287,
        2130969288,
        2130969289,
        2130969318,
        2130969320,
        2130969333,
        2130969335,
        2130969336,
        2130969337,
        2130969371,
        2130969372,
        2130969373,
        2130969374,
        2130969417,
        2130969418,
        2130969457,
        2130969502,
        2130969504,
        2130969505,
        2130969506,
        2130969508,
        2130969509,
        2130969510,
        2130969511,
        2130969515,
        2130969516,
        2130969552,
        2130969553,
        2130969554,
        2130969555,
        2130969596,
        2130969606,
        2130969607,
        2130969608,
        2130969609,
        2130969610,
        2130969611,
        2130969612,
        2130969613,
        2130969614,
        2130969615
    };

    /**
     * Seven entries, matching STYLEABLE_19_INDEX_0 through STYLEABLE_19_INDEX_6.
     */
    public static final int[] STYLEABLE_19 = new int[] {
        2130968644,
        2130968654,
        2130968656,
        2130969023,
        2130969220,
        2130969267,
        2130969595
    };

    public static final int[] STYLEABLE_20 = new int[] {
        2130968652,
        2130968905,
        2130968943,
        2130968944,
        2130968945,
        2130968946,
        2130968947,
        2130969014,
        2130969281,
        2130969283,
        2130969284
    };

    /**
     * Twelve entries. Position 9 holds 2130969070, a value STYLEABLE_54 and STYLEABLE_64 hold at
     * other positions.
     */
    public static final int[] STYLEABLE_21 = new int[] {
        2130968652,
        2130968905,
        2130969047,
        2130969050,
        2130969052,
        2130969053,
        2130969056,
        2130969068,
        2130969069,
        2130969070,
        2130969077,
        2130969229
    };

    /**
     * Thirteen entries, starting with the single smaller id 16843840 at position 0.
     */
    public static final int[] STYLEABLE_22 = new int[] {
        16843840,
        2130968652,
        2130968664,
        2130968665,
        2130968666,
        2130968667,
        2130968668,
        2130968670,
        2130968671,
        2130968672,
        2130968997,
        2130969379,
        2130969382
    };

    public static final int[] STYLEABLE_23 = new int[] {
        2130968620
    };

    public static final int[] STYLEABLE_24 = new int[] {
        16843071,
        16843072,
        2130968715,
        2130968716,
        2130968717,
        2130968719,
        2130968720,
        2130968721,
        2130968815,
        2130968816,
        2130968817,
        2130968818,
        2130968819
    };

    /**
     * Forty-one entries: six smaller ids at positions 0 to 5, then 35 larger ones, all in
     * ascending order. Position 12 is 2130968734, as the first constant shows.
     */
    public static final int[] STYLEABLE_25 = new int[] {
        16842804,
        16842904,
        16842923,
        16843039,
        16843087,
        16843237,
        2130968727,
        2130968728,
        2130968729,
        2130968730,
        2130968732,
        2130968733,
        2130968734,
        2130968736,
        2130968737,
        2130968738,
        2130968739,
        2130968740,
        2130968741,
        2130968742,
        2130968747,
        2130968748,
        2130968749,
        2130968751,
        2130968756,
        2130968757,
        2130968758,
        2130968759,
        2130968760,
        2130968761,
        2130968762,
        2130968917,
        2130969012,
        2130969026,
        2130969030,
        2130969355,
        2130969379,
        2130969382,
        2130969390,
        2130969517,
        2130969522
    };

    /**
     * Seven entries. Positions 4 to 6 hold 2130969376, 2130969403 and 2130969404. STYLEABLE_52
     * holds 2130969376 and 2130969404 among its three entries.
     */
    public static final int[] STYLEABLE_26 = new int[] {
        2130968726,
        2130968743,
        2130968744,
        2130968745,
        2130969376,
        2130969403,
        2130969404
    };

    /**
     * Seventeen ascending entries. Position 14 holds 2130969540, which is also STYLEABLE_01[27].
     */
    public static final int[] STYLEABLE_27 = new int[] {
        2130968766,
        2130968767,
        2130968820,
        2130968934,
        2130968935,
        2130968936,
        2130968937,
        2130968938,
        2130968939,
        2130968940,
        2130969224,
        2130969361,
        2130969363,
        2130969439,
        2130969540,
        2130969541,
        2130969551
    };

    /**
     * Two entries, reached through STYLEABLE_28_INDEX_0 and STYLEABLE_28_INDEX_1.
     */
    public static final int[] STYLEABLE_28 = new int[] {
        2130969092,
        2130969093
    };

    public static final int[] STYLEABLE_29 = new int[] {
        16843173,
        16843551,
        2130968621
    };

    public static final int[] STYLEABLE_30 = new int[] {
        16843015,
        2130968697,
        2130968704,
        2130968705
    };

    public static final int[] STYLEABLE_31 = new int[] {
        2130969074,
        2130969437
    };

    public static final int[] STYLEABLE_32 = new int[] {
        16842931,
        2130969089,
        2130969090,
        2130969091,
        2130969136,
        2130969148,
        2130969149
    };

    public static final int[] STYLEABLE_33 = new int[] {
        2130968632,
        2130968633,
        2130968657,
        2130968768,
        2130968892,
        2130968996,
        2130969416,
        2130969525
    };

    public static final int[] STYLEABLE_34 = new int[] {
        2130968905,
        2130968941,
        2130969012,
        2130969390,
        2130969398
    };

    public static final int[] STYLEABLE_35 = new int[] {
        2130968662,
        2130968663
    };

    /**
     * Seventeen entries. Positions 13 and 14 hold 2130969379 and 2130969382, and position 16 holds
     * 2130969588.
     */
    public static final int[] STYLEABLE_36 = new int[] {
        16842766,
        2130968652,
        2130968653,
        2130968673,
        2130968905,
        2130968917,
        2130968948,
        2130968949,
        2130969012,
        2130969024,
        2130969222,
        2130969325,
        2130969355,
        2130969379,
        2130969382,
        2130969390,
        2130969588
    };

    public static final int[] STYLEABLE_37 = new int[] {
        2130968662
    };

    public static final int[] STYLEABLE_38 = new int[] {
        2130969064,
        2130969164
    };

    public static final int[] STYLEABLE_39 = new int[] {
        2130968983,
        2130968984,
        2130968985,
        2130968986,
        2130968987,
        2130968988,
        2130968989
    };

    public static final int[] STYLEABLE_40 = new int[] {
        16844082,
        16844083,
        16844095,
        16844143,
        16844144,
        2130968981,
        2130968990,
        2130968991,
        2130968992,
        2130969577
    };

    public static final int[] STYLEABLE_41 = new int[] {
        16843017,
        16843264,
        2130968993
    };

    public static final int[] STYLEABLE_42 = new int[] {
        16843165,
        16843166,
        16843169,
        16843170,
        16843171,
        16843172,
        16843265,
        16843275,
        16844048,
        16844049,
        16844050,
        16844051
    };

    public static final int[] STYLEABLE_43 = new int[] {
        16843173,
        16844052
    };

    public static final int[] STYLEABLE_44 = new int[] {
        2130969281,
        2130969283,
        2130969284
    };

    public static final int[] STYLEABLE_45 = new int[] {
        16842927,
        16842948,
        16843046,
        16843047,
        16843048,
        2130968876,
        2130968881,
        2130969228,
        2130969389
    };

    public static final int[] STYLEABLE_46 = new int[] {
        16842931,
        16842996,
        16842997,
        16843137
    };

    public static final int[] STYLEABLE_47 = new int[] {
        16843436,
        16843437
    };

    public static final int[] STYLEABLE_48 = new int[] {
        2130968645,
        2130968646,
        2130968647,
        2130968648
    };

    public static final int[] STYLEABLE_49 = new int[] {
        2130969197,
        2130969198,
        2130969199,
        2130969200,
        2130969201
    };

    public static final int[] STYLEABLE_50 = new int[] {
        16843296
    };

    /**
     * Twenty-one entries. Positions 17 to 20 hold 2130969379, 2130969382, 2130969441 and
     * 2130969442; STYLEABLE_55 and STYLEABLE_74 also contain these four.
     */
    public static final int[] STYLEABLE_51 = new int[] {
        16842964,
        16843191,
        16843192,
        16843193,
        16843194,
        16843237,
        2130968652,
        2130968653,
        2130968830,
        2130968905,
        2130969025,
        2130969027,
        2130969028,
        2130969029,
        2130969031,
        2130969032,
        2130969355,
        2130969379,
        2130969382,
        2130969441,
        2130969442
    };

    public static final int[] STYLEABLE_52 = new int[] {
        2130968725,
        2130969376,
        2130969404
    };

    /**
     * Nine entries: one smaller id, then 2130968858 to 2130968861 at positions 1 to 4, and
     * 2130969334, 2130969616 to 2130969618 after.
     */
    public static final int[] STYLEABLE_53 = new int[] {
        16843277,
        2130968858,
        2130968859,
        2130968860,
        2130968861,
        2130969334,
        2130969616,
        2130969617,
        2130969618
    };

    /**
     * Ten entries, with four smaller ids at positions 0 to 3.
     */
    public static final int[] STYLEABLE_54 = new int[] {
        16843191,
        16843192,
        16843193,
        16843194,
        2130969048,
        2130969057,
        2130969058,
        2130969065,
        2130969066,
        2130969070
    };

    public static final int[] STYLEABLE_55 = new int[] {
        16843237,
        2130968718,
        2130968727,
        2130968729,
        2130969355,
        2130969379,
        2130969382,
        2130969434,
        2130969441,
        2130969442
    };

    public static final int[] STYLEABLE_56 = new int[] {
        2130968704,
        2130969589
    };

    public static final int[] STYLEABLE_57 = new int[] {
        2130968704,
        2130969589
    };

    public static final int[] STYLEABLE_58 = new int[] {
        2130969379,
        2130969382
    };

    /**
     * Two entries. STYLEABLE_60 below repeats them after an extra first entry, shifting each
     * position up by one.
     */
    public static final int[] STYLEABLE_59 = new int[] {
        16844159,
        2130969163
    };

    public static final int[] STYLEABLE_60 = new int[] {
        16842804,
        16844159,
        2130969163
    };

    public static final int[] STYLEABLE_61 = new int[] {
        16842766,
        16842960,
        16843156,
        16843230,
        16843231,
        16843232
    };

    public static final int[] STYLEABLE_62 = new int[] {
        16842754,
        16842766,
        16842960,
        16843014,
        16843156,
        16843230,
        16843231,
        16843233,
        16843234,
        16843235,
        16843236,
        16843237,
        16843375,
        2130968590,
        2130968608,
        2130968610,
        2130968622,
        2130968808,
        2130969031,
        2130969032,
        2130969268,
        2130969385,
        2130969557
    };

    public static final int[] STYLEABLE_63 = new int[] {
        16842926,
        16843052,
        16843053,
        16843054,
        16843055,
        16843056,
        16843057,
        2130969324,
        2130969443
    };

    /**
     * Twenty-one entries. Its last, 2130969229 at position 20, also ends STYLEABLE_21.
     */
    public static final int[] STYLEABLE_64 = new int[] {
        16842964,
        16842973,
        16843039,
        2130968905,
        2130969006,
        2130969047,
        2130969049,
        2130969051,
        2130969052,
        2130969053,
        2130969054,
        2130969057,
        2130969058,
        2130969059,
        2130969060,
        2130969061,
        2130969062,
        2130969063,
        2130969067,
        2130969070,
        2130969229
    };

    public static final int[] STYLEABLE_65 = new int[] {
        16843126,
        16843465,
        2130969278
    };

    public static final int[] STYLEABLE_66 = new int[] {
        2130969431
    };

    public static final int[] STYLEABLE_67 = new int[] {
        2130969593
    };

    public static final int[] STYLEABLE_68 = new int[] {
        2130969280,
        2130969286
    };

    public static final int[] STYLEABLE_69 = new int[] {
        16842948,
        16842987,
        16842993,
        2130968950,
        2130968951,
        2130968952,
        2130968953,
        2130968954,
        2130969087,
        2130969353,
        2130969415,
        2130969421
    };

    public static final int[] STYLEABLE_70 = new int[] {
        2130969044
    };

    public static final int[] STYLEABLE_71 = new int[] {
        2130968669
    };

    public static final int[] STYLEABLE_72 = new int[] {
        16842970,
        16843039,
        16843296,
        16843364,
        2130968756,
        2130968799,
        2130968865,
        2130968998,
        2130969033,
        2130969084,
        2130969330,
        2130969331,
        2130969369,
        2130969370,
        2130969445,
        2130969453,
        2130969598
    };

    public static final int[] STYLEABLE_73 = new int[] {
        2130968825,
        2130968826,
        2130968827,
        2130968828,
        2130968829,
        2130968831,
        2130968832,
        2130968833,
        2130968834,
        2130968835
    };

    public static final int[] STYLEABLE_74 = new int[] {
        2130969379,
        2130969382,
        2130969441,
        2130969442
    };

    public static final int[] STYLEABLE_75 = new int[] {
        16842766,
        16842788,
        16843078,
        16843486,
        16843487,
        2130969004,
        2130969005,
        2130969075,
        2130969076,
        2130969526,
        2130969527,
        2130969528,
        2130969532,
        2130969533,
        2130969534,
        2130969563,
        2130969564,
        2130969565,
        2130969566
    };

    public static final int[] STYLEABLE_76 = new int[] {
        2130969412,
        2130969413,
        2130969414
    };

    /**
     * Eight entries. Position 0 is 16843039, and the larger ids run from 2130968609 at 1 to
     * 2130969218 at 7.
     */
    public static final int[] STYLEABLE_77 = new int[] {
        16843039,
        2130968609,
        2130968626,
        2130968649,
        2130968652,
        2130968653,
        2130968905,
        2130969218
    };

    public static final int[] STYLEABLE_78 = new int[] {
        16842930,
        16843126,
        16843131,
        16843362,
        2130969319
    };

    public static final int[] STYLEABLE_79 = new int[] {
        16843036,
        16843156,
        16843157,
        16843158,
        16843532,
        16843533
    };

    public static final int[] STYLEABLE_80 = new int[] {
        16843161
    };

    public static final int[] STYLEABLE_81 = new int[] {
        16843044,
        16843045,
        16843074,
        2130969392,
        2130969419,
        2130969455,
        2130969456,
        2130969458,
        2130969529,
        2130969530,
        2130969531,
        2130969562,
        2130969567,
        2130969568
    };

    public static final int[] STYLEABLE_82 = new int[] {
        2130969589
    };

    public static final int[] STYLEABLE_83 = new int[] {
        16842754,
        16842994,
        16843087
    };

    /**
     * Twenty-five entries. Positions 0 to 21 run without gaps from 2130969459 to 2130969480, so
     * value minus 2130969459 gives the position up to there. Position 22, however, holds
     * 2130969482, so that shortcut fails from 22 on.
     */
    public static final int[] STYLEABLE_84 = new int[] {
        2130969459,
        2130969460,
        2130969461,
        2130969462,
        2130969463,
        2130969464,
        2130969465,
        2130969466,
        2130969467,
        2130969468,
        2130969469,
        2130969470,
        2130969471,
        2130969472,
        2130969473,
        2130969474,
        2130969475,
        2130969476,
        2130969477,
        2130969478,
        2130969479,
        2130969480,
        2130969482,
        2130969483,
        2130969484
    };

    /**
     * Sixteen entries: smaller ids at positions 0 to 11, and 2130968982, 2130968991, 2130969491
     * and 2130969521 at 12 to 15. STYLEABLE_17 also ends with these four values.
     */
    public static final int[] STYLEABLE_85 = new int[] {
        16842901,
        16842902,
        16842903,
        16842904,
        16842906,
        16842907,
        16843105,
        16843106,
        16843107,
        16843108,
        16843692,
        16844165,
        2130968982,
        2130968991,
        2130969491,
        2130969521
    };

    public static final int[] STYLEABLE_86 = new int[] {
        2130969519
    };

    /**
     * Sixty-two ascending entries, positions 0 to 61. The STYLEABLE_87 constants above are the
     * largest group in this class. Position 44, for example, holds 2130969293.
     */
    public static final int[] STYLEABLE_87 = new int[] {
        16842766,
        16842906,
        16843088,
        2130968679,
        2130968680,
        2130968681,
        2130968682,
        2130968683,
        2130968684,
        2130968685,
        2130968686,
        2130968687,
        2130968688,
        2130968689,
        2130968836,
        2130968837,
        2130968838,
        2130968839,
        2130968840,
        2130968841,
        2130968909,
        2130968910,
        2130968911,
        2130968912,
        2130968913,
        2130968914,
        2130968919,
        2130968920,
        2130968921,
        2130968922,
        2130968923,
        2130968924,
        2130968925,
        2130969008,
        2130969009,
        2130969010,
        2130969011,
        2130969017,
        2130969018,
        2130969019,
        2130969020,
        2130969290,
        2130969291,
        2130969292,
        2130969293,
        2130969294,
        2130969306,
        2130969307,
        2130969308,
        2130969321,
        2130969322,
        2130969323,
        2130969379,
        2130969382,
        2130969425,
        2130969426,
        2130969427,
        2130969428,
        2130969429,
        2130969450,
        2130969451,
        2130969452
    };

    /**
     * Three entries, matching STYLEABLE_88_INDEX_0 to STYLEABLE_88_INDEX_2.
     */
    public static final int[] STYLEABLE_88 = new int[] {
        16842804,
        2130968915,
        2130968916
    };

    /**
     * Thirty ascending entries. Positions 5 to 10 hold 2130968809 to 2130968814, the same run
     * found at positions 3 to 8 of STYLEABLE_01.
     */
    public static final int[] STYLEABLE_89 = new int[] {
        16842927,
        16843072,
        2130968698,
        2130968764,
        2130968765,
        2130968809,
        2130968810,
        2130968811,
        2130968812,
        2130968813,
        2130968814,
        2130969181,
        2130969182,
        2130969219,
        2130969229,
        2130969259,
        2130969260,
        2130969319,
        2130969446,
        2130969447,
        2130969448,
        2130969540,
        2130969542,
        2130969543,
        2130969544,
        2130969545,
        2130969546,
        2130969547,
        2130969548,
        2130969549
    };

    public static final int[] STYLEABLE_90 = new int[] {
        16842804,
        16842965,
        16842998,
        16843071,
        16843072,
        16843087,
        2130968652
    };

    public static final int[] STYLEABLE_91 = new int[] {
        16842752,
        16842970,
        2130969282,
        2130969285,
        2130969523
    };

    /**
     * Three entries. 16842964 is followed by 2130968652 and 2130968653, which are also adjacent in
     * STYLEABLE_36, STYLEABLE_51 and STYLEABLE_77.
     */
    public static final int[] STYLEABLE_92 = new int[] {
        16842964,
        2130968652,
        2130968653
    };

    public static final int[] STYLEABLE_93 = new int[] {
        16842948
    };

    /**
     * Three entries, in ascending order like the other arrays checked here.
     */
    public static final int[] STYLEABLE_94 = new int[] {
        16842960,
        16842994,
        16842995
    };

}
