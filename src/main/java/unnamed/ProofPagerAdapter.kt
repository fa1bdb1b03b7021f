/*
 * Builds each page as a new ImageView fitted to the pager and hands that view back as the page's
 * key, so the pager's identity check and its removal both work on the same view.
 */
package unnamed

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import com.bumptech.glide.Glide
import java.io.File

/** One full-size page per proof image file path. */
class ProofPagerAdapter(private val context: Context, private val imagePaths: List<String>) : PagerAdapter() {

    override fun getCount(): Int = imagePaths.size

    override fun isViewFromObject(view: View, obj: Any): Boolean = view === obj

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val imageView = ImageView(context)
        imageView.scaleType = ImageView.ScaleType.FIT_CENTER
        // Glide loads the file off the main thread and fills the view later.
        Glide.with(context).load(File(imagePaths[position])).into(imageView)
        container.addView(imageView)
        return imageView
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }
}
