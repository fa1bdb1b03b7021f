/*
 * Binds each path to a thumbnail cell and reports taps as positions into the same path list.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.norvalia.tracknext.R
import java.io.File

/** Thumbnail strip of the proof images; a tap tells the listener which one. */
class ProofThumbnailAdapter(
    private val context: Context,
    private val imagePaths: List<String>,
    private val listener: ThumbnailClickListener
) : RecyclerView.Adapter<ProofThumbnailAdapter.ThumbnailHolder>() {

    class ThumbnailHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The thumbnail layout must contain thumb_imageview; otherwise findViewById returns null
         * and the !! throws when the holder is created.
         */
        val imageView: ImageView = view.findViewById<ImageView>(R.id.thumb_imageview)!!
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ThumbnailHolder =
        ThumbnailHolder(LayoutInflater.from(context).inflate(R.layout.thumbnail_item, parent, false))

    override fun getItemCount(): Int = imagePaths.size

    override fun onBindViewHolder(holder: ThumbnailHolder, position: Int) {
        Glide.with(context).load(File(imagePaths[position])).into(holder.imageView)
        // The position is read when the tap happens, not captured at bind time, so it follows
        // later item moves; it is RecyclerView.NO_POSITION once the holder is unbound.
        holder.itemView.setOnClickListener { listener.onThumbnailClicked(holder.adapterPosition) }
    }
}
