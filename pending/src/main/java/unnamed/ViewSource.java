/*
 * Supplies a Node at some location and lets callers step to a child location. PathViewSource
 * recomputes its node from a SyncTree on each getNode call, while NodeViewSource wraps a node it
 * already holds.
 */
package unnamed;

import java.util.ArrayList;

public abstract class ViewSource {

  public abstract Node getNode();

  public abstract ViewSource child(ChildKey childKey);

  public static class PathViewSource extends ViewSource {
    private final SyncTree syncTree;
    private final Path path;

    public PathViewSource(SyncTree childSyncTree, Path path) {
      this.syncTree = childSyncTree;
      this.path = path;
    }

    @Override
    public ViewSource child(ChildKey childKey) {
      // Only extends the path; no node is computed until getNode is called.
      return new PathViewSource(syncTree, path.child(childKey));
    }

    @Override
    public Node getNode() {
      return syncTree.calcCompleteEventCache(path, new ArrayList<>());
    }
  }

  public static class NodeViewSource extends ViewSource {
    private final Node node;

    public NodeViewSource(Node childNode) {
      this.node = childNode;
    }

    @Override
    public ViewSource child(ChildKey childKey) {
      return new NodeViewSource(node.getImmediateChild(childKey));
    }

    @Override
    public Node getNode() {
      return node;
    }
  }
}
