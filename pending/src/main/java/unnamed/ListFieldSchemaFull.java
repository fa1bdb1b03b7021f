/*
 * Gives message code mutable, frozen and merged forms of a List field that is read and written at
 * a raw field offset through UnsafeAccess. mutableListAt is the shared step: it returns the stored
 * list when it is already mutable, or stores and returns a mutable copy. getMutableListAt and
 * mergeListsAt both go through it. makeImmutableListAt freezes the list in place or swaps in a
 * read-only view.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ListFieldSchemaFull extends ListFieldSchemaBase {

    /**
     * Runtime class of the JDK read-only wrapper, taken from a wrapped empty list; checks against
     * it detect lists already wrapped that way.
     */
    private static final Class<?> UNMODIFIABLE_LIST_CLASS =
            Collections.unmodifiableList(Collections.emptyList()).getClass();

    private ListFieldSchemaFull() {
        super(null);
    }

    public ListFieldSchemaFull(ListSchemaAccess access) {
        super(null);
    }

    @Override
    public final <L> List<L> getMutableListAt(Object message, long offset) {
        // Reserves room for ten more elements when a copy has to be made.
        return mutableListAt(message, offset, 10);
    }

    @Override
    public final void makeImmutableListAt(Object message, long offset) {
        List<?> list = (List<?>) UnsafeAccess.getObject(message, offset);
        List<?> immutable;
        // Lists of ExtendedList type are swapped for their read-only view. Lists already
        // wrapped are left alone. Expandable lists are frozen in place and are not replaced.
        if (list instanceof ExtendedList) {
            immutable = ((ExtendedList) list).asReadOnlyList();
        } else if (UNMODIFIABLE_LIST_CLASS.isAssignableFrom(list.getClass())) {
            return;
        }else if (list instanceof ModifiableListMarker && list instanceof ExpandableList) {
            ExpandableList expandableList = (ExpandableList) list;

            if(expandableList.isModifiable()) {
                expandableList.makeImmutable();
            }

            return;
        }
        else {
            immutable = Collections.unmodifiableList(list);
        }
        UnsafeAccess.putObject(message, offset, immutable);
    }

    @Override
    public final <E> void mergeListsAt(Object message, Object mutableValue, long offset) {
        List<E> immutableList = (List<E>) UnsafeAccess.getObject(mutableValue, offset);
        // Reserves room for every element of the other message's list, so the addAll below need
        // not grow it.
        List<E> mutableList = mutableListAt(message, offset, immutableList.size());

        List<E> result;
        int size = mutableList.size();
        int size2 = immutableList.size();
        // Appends only when both sides have elements; for example [a, b] here and [c] in the other
        // message give [a, b, c], stored in this message.
        if (size > 0 && size2 > 0) {
            result = mutableList;
            result.addAll(immutableList);
        } else {
            // When this side is empty, the other message's list object itself is stored, so both
            // messages then hold the same list.
            if (size > 0) {
                result = mutableList;
            } else {
                result = immutableList;
            }
        }
        UnsafeAccess.putObject(message, offset, result);
    }

    /**
     * Returns the list stored at the given offset, first replacing it with a mutable copy
     * that has room for {@code extraCapacity} more elements where the stored list is not mutable.
     */
    public static <L> List<L> mutableListAt(Object message, long offset, int extraCapacity) {
        List<L> list;
        List<L> result;

        list = (List<L>) UnsafeAccess.getObject(message, offset);
        // An empty list is replaced rather than copied, with a fresh list of the same kind sized
        // to extraCapacity.
        if (list.isEmpty()) {
            if (list instanceof ExtendedList) {
                result = new ProtobufArrayList(extraCapacity);
            } else if (list instanceof ModifiableListMarker && list instanceof ExpandableList) {
                result = ((ExpandableList) list).mutableCopyWithCapacity(extraCapacity);
            }else {
                result = new ArrayList<>(extraCapacity);
            }
            UnsafeAccess.putObject(message, offset, result);
            return result;
        }
        // Wrapped lists are copied into an ArrayList; 3 stored elements and 10 extra give capacity
        // 13.
        if (UNMODIFIABLE_LIST_CLASS.isAssignableFrom(list.getClass())) {
            ArrayList<L> newJavaList = new ArrayList<L>(list.size() + extraCapacity);
            newJavaList.addAll(list);
            result = newJavaList;
        } else if (list instanceof RandomAccessListMarker) {
            ProtobufArrayList protobufList =
                    new ProtobufArrayList(list.size() + extraCapacity);
            // Inserts at index 0, because the new list is empty.
            protobufList.addAll(protobufList.size(), (RandomAccessListMarker) list);
            result = protobufList;
        } else if (list instanceof ModifiableListMarker && list instanceof ExpandableList) {
            ExpandableList expandableList = (ExpandableList) list;

            // A still-modifiable expandable list is returned with no copy and no write back.
            if (expandableList.isModifiable()) {
                return list;
            }

            expandableList = expandableList.mutableCopyWithCapacity(list.size() + extraCapacity);
            UnsafeAccess.putObject(message, offset, expandableList);
            return expandableList;
        } else {
            // Any other list is treated as already mutable and returned unchanged.
            return list;
        }
        UnsafeAccess.putObject(message, offset, result);
        return result;
    }
}
