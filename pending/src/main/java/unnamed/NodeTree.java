/*
 * Wraps a root Node, empty by default, and looks keys up from it; put replaces the root with the
 * result of updating it at a key.
 */
package unnamed;

public class NodeTree {
   private Node rootNode;

   public NodeTree() {
      this.rootNode = EmptyNode.getInstance();
   }

   public NodeTree(Node rootNode) {
      this.rootNode = rootNode;
   }

   public Node lookup(NodeKey key) {
      return this.rootNode.getAtPath(key);
   }

   public Node getRootNode() {
      return this.rootNode;
   }

   public void put(NodeKey key, Node node) {
      this.rootNode = this.rootNode.update(key, node);
   }
}
