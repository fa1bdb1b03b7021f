/*
 * Represents a node with no value and no children as one shared instance, so reads, iteration and
 * path lookups on it yield itself, null, zero or empty. Only writes do real work: update walks the
 * path recursively and updateChild hands any non-empty child to a new AbstractNode, so a write
 * that adds data returns a different node and leaves this one unchanged.
 */
package unnamed;

import java.util.Collections;
import java.util.Iterator;

public class EmptyNode extends AbstractNode {
   /**
    * The single instance handed out by getInstance.
    */
   private static final EmptyNode empty = new EmptyNode();

   @Override
   public boolean isEmpty() {
      return true;
   }

   @Override
   public boolean hasChild(ChildKey key) {
      return false;
   }

   @Override
   public Node getChild(ChildKey key) {
      // Any child of an empty node is itself empty, so chained lookups need no null checks.
      return this;
   }

   @Override
   public Node updateChild(ChildKey key, Node node) {
      if (node.isEmpty()) {
         return this;
      } else {
         // A priority key is ignored and returns this node; any other key builds a new
         // AbstractNode holding the child.
         return (Node)(key.isPriorityKey() ? this : (new AbstractNode()).updateChild(key, node));
      }
   }

   @Override
   public Node update(Path2 path, Node node) {
      if (path.isEmpty()) {
         return node;
      } else {
         ChildKey front = path.getFront();
         // Example: path a/b with value v gives getChild(a) as this, update(b, v) gives a node
         // with b, then updateChild(a, that) wraps it under a.
         return this.updateChild(front, this.getChild(front).update(path.popFront(), node));
      }
   }

   @Override
   public boolean equals(Object other) {
      if (other instanceof EmptyNode) {
         return true;
      } else {
         // Another Node counts as equal only when it reports empty and its getNode() result
         // compares equal to this node.
         return other instanceof Node && ((Node)other).isEmpty() && this.getNode().equals(((Node)other).getNode());
      }
   }

   @Override
   public int hashCode() {
      // A constant hash stays consistent with equals whichever empty node is compared.
      return 0;
   }

   /**
    * Private so getInstance's shared instance is the only EmptyNode.
    */
   private EmptyNode() {
   }

   @Override
   public Object getValue() {
      return null;
   }

   @Override
   public Object exportValue(boolean exportFormat) {
      return null;
   }

   @Override
   public boolean hasChildren() {
      return false;
   }

   @Override
   public int getChildCount() {
      return 0;
   }

   @Override
   public Node getNode() {
      return this;
   }

   @Override
   public EmptyNode withPriority(Node priority) {
      return this;
   }

   @Override
   public Iterator<NamedNode> iterator() {
      return Collections.<NamedNode>emptyList().iterator();
   }

   @Override
   public Iterator<NamedNode> namedIterator() {
      return Collections.<NamedNode>emptyList().iterator();
   }

   @Override
   public ChildKey getNextChild(ChildKey key) {
      return null;
   }

   @Override
   public int compareTo(Node other) {
      // Empty ties with empty nodes and sorts before every non-empty one.
      return other.isEmpty() ? 0 : -1;
   }

   public static EmptyNode getInstance() {
      return empty;
   }

   @Override
   public Node getAtPath(Path2 path) {
      return this;
   }

   @Override
   public String getHash() {
      return "";
   }

   @Override
   public String hashString(Node.HashVersion version) {
      return "";
   }

   @Override
   public String toString() {
      return "<Empty Node>";
   }
}
