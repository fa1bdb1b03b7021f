package unnamed

object BitHelper {
    @JvmStatic
    fun rotateBits(value: Int, bits: Int): Int {
        // A shift of 32 acts as 0, so bits = 0 needs the mask. Example: 0xF0000000 with bits 4
        // gives 0xF.
        val shiftRight = value ushr (Int.SIZE_BITS - bits)
        // all ones when bits > 0, zero otherwise
        val mask = (-bits) shr 31
        return shiftRight and mask
    }
}
