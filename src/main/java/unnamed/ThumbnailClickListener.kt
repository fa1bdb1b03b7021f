package unnamed

/** A proof thumbnail at position was tapped. */
interface ThumbnailClickListener {
    fun onThumbnailClicked(position: Int)
}
