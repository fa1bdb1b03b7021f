/*
 * A RecyclerView adapter that lists leaderboard entries, showing at most 100 rows at first and 100
 * more on each loadMore call, up to the list size. Each row binds the score, a one-based rank, the
 * trimmed region, the name and a circle-cropped profile image loaded with Glide, with a fallback
 * image URL. Tapping a row sets highlight colors and starts ViewHolder.animateHighlight to fade
 * them back. It then opens DMProfileActivity with the entry, its rank, currentUser when set, and
 * whether the entry belongs to currentUserId.
 */
package unnamed

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.graphics.drawable.TransitionDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.norvalia.tracknext.R
import com.norvalia.tracknext.ui.leaderboard.profile.DMProfileActivity

/**
 * Entries in mData may be null; currentUserId is compared with each entry's userId to set IS_SELF.
 */
class LeaderboardAdapter(private val mContext: Context, private val mData: List<LeaderboardDmModel?>, private val currentUserId: Long) : RecyclerView.Adapter<LeaderboardAdapter.ViewHolder>() {

    private val TAG = LeaderboardAdapter::class.java.simpleName

    /**
     * Set from outside; it is passed to the profile screen only when not null.
     */
    var currentUser: LeaderboardDmModel? = null

    /**
     * Number of rows shown, never more than mData.size; for 250 entries it starts at 100.
     */
    private var count: Int

    init {
        this.count = if (mData.size > 100) 100 else mData.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        // The item and its rank both come from adapterPosition, not the position argument.
        val u = mData[holder.adapterPosition]

        // For a null entry the score text becomes the string "null", and the name does the same
        // below.
        holder.score.text = u?.scoreTenths.toString()
        // Position 0 shows rank 1.
        holder.rank.text = (holder.adapterPosition + 1).toString()
        var region: CharSequence? = u?.distributionCenter
        if (region != null) {
            // Trim leading and trailing whitespace and control characters
            var startIndex = 0
            var endIndex = region.length - 1
            var startFound = false
            while (startIndex <= endIndex) {
                val startChar = if (!startFound) region[startIndex] else region[endIndex]
                val startMatch = startChar <= ' '
                if (!startFound) {
                    if (!startMatch)
                        startFound = true
                    else
                        startIndex++
                } else {
                    if (!startMatch)
                        break
                    else
                        endIndex--
                }
            }
            region = region.subSequence(startIndex, endIndex + 1).toString()
        }
        // A null region leaves the sub-detail text null.
        holder.subDetail.text = region
        holder.name.text = u?.deliveryMediumName.toString()

        var imageUrl = u?.dmImageUrl?.toString() ?: ""
        // A null, empty or "NOT_AVAILABLE" URL (in any case) falls back to the default profile
        // image.
        if (imageUrl.equals("NOT_AVAILABLE", ignoreCase = true) || TextUtils.isEmpty(imageUrl)){
            imageUrl = "https://firebasestorage.googleapis.com/v0/b/example-bucket/o/leaderboard%2Fempty_profile.png?alt=media&token=DOWNLOAD_TOKEN_PLACEHOLDER"
        }
        // Automatic disk caching, circle crop and the empty-profile placeholder; lock stops later
        // changes to these options.
        val options = RequestOptions()
        options.diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .transform(CircleCropTransformation(mContext.applicationContext))
                .placeholder(ContextCompat.getDrawable(mContext, R.drawable.ic_empty_profile))
                .lock()
        Glide.with(mContext).load(imageUrl).apply(options).into(holder.profileImage)

        // The listener captures the entry bound at this moment; rebinding replaces it.
        holder.detailsLayout.setOnClickListener { openProfile(holder, u) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.leaderboard_item, parent, false)
        return ViewHolder(view)
    }

    /**
     * Does nothing for 100 entries or fewer. With 250 entries, the count goes from 100 to 200 (100
     * rows inserted at 100), then is capped at 250 (50 inserted at 200), and later calls insert 0.
     */
    fun loadMore(){
        if (mData.size > 100){
            val previousCount = this.count
            this.count += 100
            if (this.count > mData.size){
                this.count = mData.size
            }
            notifyItemRangeInserted(previousCount, this.count - previousCount)
        }
    }

    override fun getItemCount(): Int {
        return count
    }

    /**
     * Sets the highlight colors first, and animateHighlight then fades each of them back over 500
     * ms.
     */
    private fun openProfile(holder: ViewHolder, u: LeaderboardDmModel?) {
        holder.score.setTextColor(ContextCompat.getColor(mContext, R.color.colorAccent))
        holder.detailsLayout.background = ContextCompat.getDrawable(mContext, R.drawable.gradient_leaderboard_item)
        holder.star.background = ContextCompat.getDrawable(mContext, R.drawable.circle_accent)
        holder.star.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_star_white))
        holder.rank.setTextColor(ContextCompat.getColor(mContext, R.color.black))
        holder.selectionBar.setBackgroundColor(ContextCompat.getColor(mContext, R.color.colorAccent))
        holder.animateHighlight()
        val intent = Intent(mContext, DMProfileActivity::class.java)
        val bundle = Bundle()
        bundle.putParcelable("DMData", u)
        // The rank is read at tap time from adapterPosition, plus one.
        bundle.putInt("DMRank", holder.adapterPosition + 1)
        if (currentUser != null)
            bundle.putParcelable("CURRENT_USER", currentUser)
        // IS_SELF is true only for a non-null entry whose userId equals currentUserId.
        if (u != null && u.userId == currentUserId)
            bundle.putBoolean("IS_SELF", true)
        else
            bundle.putBoolean("IS_SELF", false)
        intent.putExtras(bundle)
        mContext.startActivity(intent)
    }

    /**
     * An inner class, so it can read the adapter's mContext.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val detailsLayout: RelativeLayout = itemView.findViewById(R.id.rlDetails)
        val rank: TextView = itemView.findViewById(R.id.tvRank)
        val name: TextView = itemView.findViewById(R.id.tvName)
        val subDetail: TextView = itemView.findViewById(R.id.tvSubDetail)
        val score: TextView = itemView.findViewById(R.id.tvScore)
        val profileImage: ImageView = itemView.findViewById(R.id.ivProfile)
        val star: ImageView = itemView.findViewById(R.id.ivStar)
        val selectionBar: ImageView = itemView.findViewById(R.id.ivSelectionBar)

        /**
         * Starts five 500 ms changes at once: score accent to black, row background gradient to
         * white, star circle accent to gray with the icon white to gray, rank black to secondary
         * text, and selection bar accent to white.
         */
        fun animateHighlight() {

            val startColor = ContextCompat.getColor(this@LeaderboardAdapter.mContext, R.color.colorAccent)
            val endColor = ContextCompat.getColor(mContext, R.color.black)
            val rowAnimation = ValueAnimator.ofObject(ArgbEvaluator(), startColor, endColor)
            rowAnimation.duration = 500
            rowAnimation.addUpdateListener { animator -> score.setTextColor(animator.animatedValue as Int) }
            rowAnimation.start()

            val gradient = ContextCompat.getDrawable(mContext, R.drawable.gradient_leaderboard_item)
            val white = ContextCompat.getDrawable(mContext, R.drawable.white_bg)
            // startTransition fades from the first layer to the second.
            val transition = TransitionDrawable(arrayOf(gradient, white))
            transition.isCrossFadeEnabled = false
            detailsLayout.background = transition
            transition.startTransition(500)

            val circleAccent = ContextCompat.getDrawable(mContext, R.drawable.circle_accent)
            val circleMask = ContextCompat.getDrawable(mContext, R.drawable.circle_gray)
            val circleTransition = TransitionDrawable(arrayOf(circleAccent, circleMask))
            transition.isCrossFadeEnabled = false
            star.background = circleTransition
            circleTransition.startTransition(500)

            val starAccent = ContextCompat.getDrawable(mContext, R.drawable.ic_star_white)
            val starWhite = ContextCompat.getDrawable(mContext, R.drawable.ic_star_gray)
            val starTransition = TransitionDrawable(arrayOf(starAccent, starWhite))
            transition.isCrossFadeEnabled = false
            star.setImageDrawable(starTransition)
            starTransition.startTransition(500)

            val startTextColor = ContextCompat.getColor(this@LeaderboardAdapter.mContext, R.color.black)
            val endTextColor = ContextCompat.getColor(mContext, R.color.textSecondary)
            val textAnimation = ValueAnimator.ofObject(ArgbEvaluator(), startTextColor, endTextColor)
            textAnimation.duration = 500
            textAnimation.addUpdateListener { animator -> rank.setTextColor(animator.animatedValue as Int) }
            textAnimation.start()

            val selectionBarStart = ContextCompat.getColor(this@LeaderboardAdapter.mContext, R.color.colorAccent)
            val selectionBarEnd = ContextCompat.getColor(mContext, R.color.white)
            val selectionBarAnimation = ValueAnimator.ofObject(ArgbEvaluator(), selectionBarStart, selectionBarEnd)
            selectionBarAnimation.duration = 500
            selectionBarAnimation.addUpdateListener { animator -> selectionBar.setBackgroundColor(animator.animatedValue as Int) }
            selectionBarAnimation.start()
        }
    }
}
