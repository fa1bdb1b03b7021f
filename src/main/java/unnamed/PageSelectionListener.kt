package unnamed

/** The thumbnail strip selected the page at index; a thumbnail tap selects its page. */
interface PageSelectionListener : ThumbnailClickListener {
    fun onPageSelected(index: Int)

    override fun onThumbnailClicked(position: Int) = onPageSelected(position)
}
