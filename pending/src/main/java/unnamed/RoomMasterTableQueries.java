package unnamed;

/**
 * Contains SQL for Room's master table.
 */
public class RoomMasterTableQueries {

  private static final String COLUMN_ID = "id";
  private static final String COLUMN_IDENTITY_HASH = "identity_hash";

  // not instantiable
  private RoomMasterTableQueries() {}

  /**
   * Create SQL that inserts or replaces the identity hash row in Room's master table.
   *
   * @param identityHash Room identity hash
   */
  public static String createIdentityHashInsert(String identityHash) {
    // The id is always 42, so the table holds one row that INSERT OR REPLACE overwrites with each
    // new hash.
    String INSERT_IDENTITY_HASH_QUERY =
        "INSERT OR REPLACE INTO room_master_table (%s,%s) VALUES(%s, '%s')";

    return String.format(
        INSERT_IDENTITY_HASH_QUERY, COLUMN_ID, COLUMN_IDENTITY_HASH, "42", identityHash);
  }
}
