package unnamed;

/**
 * The map tab as its presenter sees it (MapFragment implements it).
 */
public interface MapViewContract {
}
