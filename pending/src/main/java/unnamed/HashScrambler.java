package unnamed;

/** Scrambles a hash code. */
public final class HashScrambler {

  /**
   * Multiplications wrap on overflow, so results may be negative; scramble(0) is 0.
   */
  public static int scramble(int hash) {
    // This is just an integer version of murmur hash.
    int h = hash * 0xcc9e2d51;
    h = Integer.rotateLeft(h, 15);
    h *= 0x1b873593;

    return h;
  }
}
