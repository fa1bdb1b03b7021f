package unnamed;

import java.util.List;

/**
 * Merges and freezes repeated list fields of messages addressed by raw memory offset.
 */
public final class ListFieldMerger extends MemoryAccessor3 {

    private ListFieldMerger() {
        super(null);
    }

    public ListFieldMerger(MergerMarker marker) {
        super(null);
    }

    @Override
    public final void makeImmutable(Object message, long offset) {
        ProtoList<?> list = (ProtoList) UnsafeAccess.getObject(message, offset);
        list.makeImmutable();
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    public final void copyField(Object target, Object source, long offset) {
        ProtoList mine = (ProtoList) UnsafeAccess.getObject(target, offset);
        List theirs = (ProtoList) UnsafeAccess.getObject(source, offset);

        int mySize = mine.size();
        int theirSize = theirs.size();
        // Appends only when both lists are non-empty; an immutable target list is first copied
        // with room for both, e.g. 2 and 3 elements give capacity 5.
        if (mySize > 0 && theirSize > 0) {
            if (!mine.isMutable()) {
                mine = mine.mutableCopyWithCapacity(theirSize + mySize);
            }
            mine.addAll(theirs);
        }

        // With an empty target, the source's list object itself is stored, so both messages then
        // share it.
        Object value = mySize > 0 ? mine : theirs;
        UnsafeAccess.putObject(target, offset, value);
    }
}
