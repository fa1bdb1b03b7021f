package unnamed;

public final class Utf8Validator extends Utf8Processor {

  @Override
  public final int partialIsValidUtf8(int state, byte[] bytes, int index, int limit) {
    if (state != 0) {
      // Finish the character that the previous chunk left incomplete. The state packs its lead
      // byte and, for longer forms, the bytes after it, as Utf8.incompleteStateFor builds it.
      if (index >= limit) {
        return state;
      }
      int byte1 = (byte) state;
      if (byte1 < (byte) 0xE0) {
        // Two-byte form: only the trailing byte is missing.
        if (byte1 < (byte) 0xC2 || bytes[index++] > (byte) 0xBF) {
          return -1;
        }
      } else if (byte1 < (byte) 0xF0) {
        // Three-byte form. A second byte of 0 in the state is still to come.
        int byte2 = (byte) ~(state >> 8);
        if (byte2 == 0) {
          byte2 = bytes[index++];
          if (index >= limit) {
            return Utf8.incompleteStateFor(byte1, byte2);
          }
        }
        if (byte2 > (byte) 0xBF
            || (byte1 == (byte) 0xE0 && byte2 < (byte) 0xA0)
            || (byte1 == (byte) 0xED && byte2 >= (byte) 0xA0)
            || bytes[index++] > (byte) 0xBF) {
          return -1;
        }
      } else {
        // Four-byte form. A second or third byte of 0 in the state is still to come.
        int byte2 = (byte) ~(state >> 8);
        int byte3 = 0;
        if (byte2 == 0) {
          byte2 = bytes[index++];
          if (index >= limit) {
            return Utf8.incompleteStateFor(byte1, byte2);
          }
        } else {
          byte3 = (byte) (state >> 16);
        }
        if (byte3 == 0) {
          byte3 = bytes[index++];
          if (index >= limit) {
            return Utf8.incompleteStateFor(byte1, byte2, byte3);
          }
        }
        if (byte2 > (byte) 0xBF
            || (byte1 << 28) + (byte2 - (byte) 0x90) >> 30 != 0
            || byte3 > (byte) 0xBF
            || bytes[index++] > (byte) 0xBF) {
          return -1;
        }
      }
    }

    // Skip leading ASCII bytes.
    while (index < limit && bytes[index] >= 0) {
      index++;
    }

    // The rest of the input, if empty or all ASCII, is valid and returns 0.
    if (index >= limit) {
      return 0;
    }

    while (index < limit) {
      byte byte1 = bytes[index++];
      if (byte1 < 0) {
        // Continuation bytes 0x80 to 0xBF used as leads also fall here and fail the 0xC2 check.
        if (byte1 < (byte) 0xE0) {
          // Two-byte form.
          if (index >= limit) {
            // Only the lead byte is left, and that byte is the returned state. It is never -1
            // here; for example, 0xC3 returns -61.
            return byte1;
          }
          // Rejects overlong leads and bad trailing bytes.
          if (byte1 < (byte) 0xC2 || bytes[index++] > (byte) 0xBF) {
            return -1;
          }
        } else if (byte1 < (byte) 0xF0) {
          // Three-byte form.
          if (index >= limit - 1) {
            // Both trailing bytes must be present, otherwise the partial state is returned.
            return Utf8.incompleteStateFor(bytes, index, limit);
          }
          byte byte2 = bytes[index++];
          if (byte2 > (byte) 0xBF
              // Overlong? 5 most significant bits must not all be zero.
              || (byte1 == (byte) 0xE0 && byte2 < (byte) 0xA0)
              // Check for illegal surrogate codepoints.
              || (byte1 == (byte) 0xED && byte2 >= (byte) 0xA0)
              || bytes[index++] > (byte) 0xBF) {
            return -1;
          }
        } else {
          // Four-byte form.
          if (index >= limit - 2) {
            return Utf8.incompleteStateFor(bytes, index, limit);
          }
          int byte2 = bytes[index++];
          if (byte2 > (byte) 0xBF) {
            return -1;
          }
          // Rejects overlong forms, code points above U+10FFFF and illegal leads.
          if ((byte1 << 28) + (byte2 - (byte) 0x90) >> 30 != 0) {
            return -1;
          }
          if (bytes[index++] > (byte) 0xBF) {
            return -1;
          }
          if (bytes[index++] > (byte) 0xBF) {
            return -1;
          }
        }
      }
    }

    return 0;
  }
}
