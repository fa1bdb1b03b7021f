/*
 * Describes a callable member that can list, add and copy its overridden descriptors and report a
 * Kind. The Kind says how the member came to exist, and only FAKE_OVERRIDE counts as not real.
 */
package unnamed;

import java.util.Collection;

public interface CallableMemberDescriptor extends Declaration, Described {

    enum Kind {

        DECLARATION,

        FAKE_OVERRIDE,

        DELEGATION,

        SYNTHESIZED;

        /**
         * Returns {@code true} for every kind except {@link #FAKE_OVERRIDE}.
         */
        public boolean isReal() {
            return this != FAKE_OVERRIDE;
        }
    }

    void addOverriddenDescriptors(Collection<? extends CallableMemberDescriptor> overriddenDescriptors);

    /**
     * Returns a descriptor under a new owner, modality, visibility and kind, and the flag chooses
     * whether overrides are copied too.
     */
    CallableMemberDescriptor copy(ResolverState newOwner, Modality newModality, Visibility newVisibility, Kind newKind, boolean copyOverrides);

    Kind getKind();

    @Override
    Collection<? extends CallableMemberDescriptor> getOverriddenDescriptors();

    CallableMemberDescriptor getOriginal();
}
