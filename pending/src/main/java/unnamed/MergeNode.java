/*
 * A merge operation that holds a tree of child values under a path. operationForChild moves it
 * down one key at a time, and ends in an Overwrite, a smaller merge or null.
 */
package unnamed;

public class MergeNode extends Operation {

    private final ImmutableTree children;

    public MergeNode(OperationSource source, Path2 path, ImmutableTree children) {
        super(Operation.OperationType.Merge, source, path);
        this.children = children;
    }

    @Override
    public Operation operationForChild(ChildKey childKey) {
        // At the merge root, the child's subtree decides the result: an empty subtree gives null,
        // a value at its root gives an Overwrite, and anything else gives a merge of that subtree.
        if (this.path.isEmpty()) {
            ImmutableTree childTree = this.children.subtree(new Path2(childKey));
            if (childTree.isEmpty()) {
                return null;
            } else {
                return childTree.getValue() != null
                        ? new Overwrite(this.source, Path2.getEmptyPath(), childTree.getValue())
                        : new MergeNode(this.source, Path2.getEmptyPath(), childTree);
            }
        } else if (this.path.getFront().equals(childKey)) {
            // Dropping the matching front key keeps the same children one level lower, so path a/b
            // asked for child a gives a merge at path b.
            return new MergeNode(this.source, this.path.popFront(), this.children);
        } else {
            return null;
        }
    }

    @Override
    public String toString() {
        return String.format("Merge { path=%s, source=%s, children=%s }", this.getPath(), this.getSource(),
                this.children);
    }

    public ImmutableTree getChildren() {
        return this.children;
    }
}
