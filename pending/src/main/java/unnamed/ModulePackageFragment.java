/*
 * Package fragment bound to a module and a qualified name, whose kind is always
 * Kinds.Kind.INSTANCE.
 */
package unnamed;

public final class ModulePackageFragment extends PackageFragmentBase {
    public ModulePackageFragment(Visitable module, QualifiedName fqName) {
        super(module, fqName);
    }

    @Override
    public Kinds.Kind getKind() {
        return Kinds.Kind.INSTANCE;
    }
}
