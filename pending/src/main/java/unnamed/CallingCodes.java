/*
 * Builds a fixed set of 47 distinct integers.
 */
package unnamed;

import java.util.HashSet;
import java.util.Set;

public class CallingCodes {
    public static Set<Integer> getCallingCodes() {
        // Each call returns a new, mutable HashSet, so callers may change their copy without
        // affecting later calls. The initial capacity of 62 lets all 47 entries fit under the
        // default load factor without a resize.
        Set<Integer> set = new HashSet<>(62);
        set.add(7);
        set.add(27);
        set.add(30);
        set.add(31);
        set.add(34);
        set.add(36);
        set.add(39);
        set.add(43);
        set.add(44);
        set.add(49);
        set.add(52);
        set.add(54);
        set.add(55);
        set.add(58);
        set.add(61);
        set.add(62);
        set.add(63);
        set.add(64);
        set.add(66);
        set.add(81);
        set.add(84);
        set.add(90);
        set.add(91);
        set.add(94);
        set.add(95);
        set.add(255);
        set.add(350);
        set.add(351);
        set.add(352);
        set.add(358);
        set.add(359);
        set.add(372);
        set.add(373);
        set.add(380);
        set.add(381);
        set.add(385);
        set.add(505);
        set.add(506);
        set.add(595);
        set.add(675);
        set.add(676);
        set.add(679);
        set.add(855);
        set.add(856);
        set.add(971);
        set.add(972);
        set.add(995);
        return set;
    }
}
