/*
 * Collection view over a source; each iterator call returns a fresh ProtoIterator on that source,
 * and the marker constructor just delegates.
 */
package unnamed;

import java.util.Iterator;

public final class ProtoCollectionView extends ProtoCollection {
  private final ProtoCollectionSource source;
  public ProtoCollectionView(ProtoCollectionSource source) {
    super(source, null);
    this.source = source;
  }

  public ProtoCollectionView(ProtoCollectionSource source, CollectionAccessMarker marker) {
    this(source);
  }

  @Override public final Iterator iterator() {
    return new ProtoIterator(source, null); 
  }
}
