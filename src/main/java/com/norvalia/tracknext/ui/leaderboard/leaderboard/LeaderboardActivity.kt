/*
 * Shows a leaderboard screen: a podium for the three highest scorers, a scrolling list of all
 * entries and a pinned row for the signed-in user. onCreate binds views and, only when a network
 * is available, calls setupUi, which starts LeaderboardLoadTask with the client and user ids. The
 * task attaches LeaderboardDataCallback to a per-client database node. Each data change refills
 * the shared leaderboardScoreModelList, sorts it by score and calls the task's onPostExecute,
 * which builds a new adapter and redraws the podium and self row. The stored reference and
 * listener let onDestroy detach them.
 */
package com.norvalia.tracknext.ui.leaderboard.leaderboard

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.content.Intent
import android.graphics.drawable.TransitionDrawable
import android.os.AsyncTask
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.Glide
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.firebase.analytics.FirebaseAnalytics
import com.norvalia.tracknext.R
import com.norvalia.tracknext.TrackNextApplication
import com.norvalia.tracknext.service.NotificationBroadcastReceiver
import com.norvalia.tracknext.ui.dashboard.DashboardActivity
import com.norvalia.tracknext.ui.leaderboard.profile.DMProfileActivity

import javax.inject.Inject

import unnamed.AnalyticsUtility
import com.bumptech.glide.load.engine.DiskCacheStrategy
import unnamed.CircleCropTransformation
import unnamed.CommonUtility
import androidx.core.content.ContextCompat
import unnamed.CrashReporter
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseReference
import unnamed.FirebaseUtility
import com.bumptech.glide.request.RequestOptions
import unnamed.LabelsRepository
import unnamed.LeaderboardAdapter
import unnamed.LeaderboardDmModel
import unnamed.LeaderboardInteractor
import androidx.appcompat.app.AppCompatDelegate
import unnamed.Logger
import unnamed.NotificationHandler
import unnamed.PreferencesManager
import unnamed.UserRepository
import com.google.firebase.database.ValueEventListener

class LeaderboardActivity : InjectableLeaderboardActivity(), NotificationHandler {
    private var mPreviousTotal = 0 // The total number of items in the dataset after the last load
    private var layoutManager: LinearLayoutManager? = null
    private var mLoading = true // True if we are still waiting for the last set of data to load.
    /**
     * Set once the self row has played its slide-in, so later refreshes only update the row's
     * contents.
     */
    private var isTransitionOccured = false

    @BindView(R.id.mToolbar)
    lateinit var mToolbar: Toolbar

    @BindView(R.id.app_bar_lyt)
    lateinit var appBarLayout: AppBarLayout

    @BindView(R.id.appBarLayout)
    lateinit var collapsingToolbar: CollapsingToolbarLayout

    @BindView(R.id.btnBack)
    lateinit var btnBack: ImageView

    @BindView(R.id.flBlurredView)
    lateinit var flBlurredView: FrameLayout

    @BindView(R.id.tvStatusMsg)
    lateinit var tvStatusMsg: TextView

    @BindView(R.id.tvTopPerformers)
    lateinit var tvTopPerformers: TextView

    @BindView(R.id.tvLeaderboardHeader)
    lateinit var tvLeaderboardHeader: TextView

    @BindView(R.id.tvRankOne)
    lateinit var tvRankOne: TextView

    @BindView(R.id.ivRankOne)
    lateinit var ivRankOne: ImageView

    @BindView(R.id.ivStarOne)
    lateinit var ivStarOne: ImageView

    @BindView(R.id.tvScoreOne)
    lateinit var tvScoreOne: TextView

    @BindView(R.id.tvNameOne)
    lateinit var tvNameOne: TextView

    @BindView(R.id.tvRankTwo)
    lateinit var tvRankTwo: TextView

    @BindView(R.id.ivRankTwo)
    lateinit var ivRankTwo: ImageView

    @BindView(R.id.ivStarTwo)
    lateinit var ivStarTwo: ImageView

    @BindView(R.id.tvScoreTwo)
    lateinit var tvScoreTwo: TextView

    @BindView(R.id.tvNameTwo)
    lateinit var tvNameTwo: TextView

    @BindView(R.id.tvRankThree)
    lateinit var tvRankThree: TextView

    @BindView(R.id.ivRankThree)
    lateinit var ivRankThree: ImageView

    @BindView(R.id.ivStarThree)
    lateinit var ivStarThree: ImageView

    @BindView(R.id.tvScoreThree)
    lateinit var tvScoreThree: TextView

    @BindView(R.id.tvNameThree)
    lateinit var tvNameThree: TextView

    @BindView(R.id.rvDMList)
    lateinit var rvDMList: RecyclerView

    @Inject
    lateinit var analyticsUtility: AnalyticsUtility

    @BindView(R.id.lottieAnimationView)
    lateinit var lottieAnimationView: LottieAnimationView

    @Inject
    lateinit var userRepository: UserRepository

    @BindView(R.id.llSelfItem)
    lateinit var llSelfItem: LinearLayout

    @Inject
    lateinit var interactor: LeaderboardInteractor

    @Inject
    lateinit var mPreferencesManager: PreferencesManager

    @Inject
    lateinit var labelsRepository: LabelsRepository

    @BindView(R.id.tv_LeaderboardTitle)
    lateinit var tv_LeaderboardTitle: TextView

    @BindView(R.id.llSelfUser)
    lateinit var llSelfUser: LinearLayout
    private lateinit var application: TrackNextApplication

    @Inject
    lateinit var firebaseUtility: FirebaseUtility
    /**
     * Rebuilt on each onPostExecute with a non-empty list and null before that, which is why
     * showSelfUser guards its use and the scroll listener uses a safe call.
     */
    private var recycler: LeaderboardAdapter? = null
    private var currentUser: LeaderboardDmModel? = null
    /**
     * Stays -1 until the first load. After that it is the one-based position of currentUser in the
     * sorted list, or 0 when currentUser is null or absent, because indexOf then returns -1.
     */
    private var currentUserRank = -1
    /**
     * Filled and sorted by LeaderboardDataCallback and read by onPostExecute. It is cleared at the
     * start of each data change, so it only holds the latest snapshot.
     */
    private val leaderboardScoreModelList = ArrayList<LeaderboardDmModel?>()
    private var leaderboardBroadcastReceiver: NotificationBroadcastReceiver? = null
    @Volatile
    private var leaderboardRef: DatabaseReference? = null
    @Volatile
    private var leaderboardListener: ValueEventListener? = null

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // Hides the status bar before the layout is set.
        var decorView = window.decorView;
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
        setContentView(R.layout.activity_leaderboard)
        val tag = _tag
        Logger.info(tag, "Open_$tag")

        // Must run before any bound view is touched; the status text and the delayed animation
        // below rely on it.
        ButterKnife.bind(this)

        application = getApplication() as TrackNextApplication
        tvStatusMsg.text = CommonUtility.getLocalizedString(
            "preparing_leaderboard",
            getString(R.string.preparing_leaderboard), labelsRepository
        )
        // Starts the loading animation after 250 ms; showTopPerformers cancels it and hides its
        // overlay once data arrives.
        Handler().postDelayed({ lottieAnimationView.playAnimation() }, 250)

        // The fetch is started but its result is not awaited by anything here.
        firebaseUtility.getFirebaseRemoteConfig().fetchAndActivate();
        // Without a connection neither initLayout nor setupUi runs, so no load starts and the
        // loading overlay with its message stays on screen.
        if (CommonUtility.isConnectedToNetwork(this)) {
            initLayout()
            setupUi()
        }

        // The receiver is built with this activity, which implements NotificationHandler.
        leaderboardBroadcastReceiver = NotificationBroadcastReceiver(this)
    }

    public override fun onResume() {
        super.onResume()

        // Logs a screen_view event on every resume, not only the first.
        val mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        mFirebaseAnalytics.logEvent("screen_view", CommonUtility.createScreenBundle("Leaderboard", this));
    }

    fun initLayout() {

    }

    /**
     * Starts the load and wires the header, the podium icons and the two scroll listeners. The
     * load task runs only when userRepository has a user response; otherwise the screen is set up
     * but never filled.
     */
    fun setupUi() {
        val leaderboardLoadTask = LeaderboardLoadTask()
        if(userRepository.userResponse!=null)
            // Arguments go in as [clientId, userId]: index 0 selects the database node in
            // doInBackground, and index 1 is matched against each entry in LeaderboardDataCallback
            // to find the current user.
            leaderboardLoadTask.execute(userRepository.userResponse!!.clientId, userRepository.userResponse!!.userId)
        title = ""
        setSupportActionBar(mToolbar)
        tvTopPerformers.text =
                                CommonUtility.getLocalizedString(
                                    "top_performers",
                                    getString(R.string.top_performers),
                                    labelsRepository
                                )
        tvLeaderboardHeader.text =
                                CommonUtility.getLocalizedString(
                                    "Leaderboard",
                                    getString(R.string.title_leaderboard),
                                    labelsRepository
                                )
        // Each podium place gets its own leaf and star colours: gold for first, silver for second
        // and bronze for third.
        tvTopPerformers.setCompoundDrawablesWithIntrinsicBounds(
            ContextCompat.getDrawable(this, R.drawable.ic_left_leaf),
            null,
            ContextCompat.getDrawable(this, R.drawable.ic_right_leaf),
            null
        )

        tvLeaderboardHeader.setCompoundDrawablesWithIntrinsicBounds(
            ContextCompat.getDrawable(this, R.drawable.ic_leaderboard_white),
            null,
            null,
            null
        )
        tvRankOne.setCompoundDrawablesWithIntrinsicBounds(
            ContextCompat.getDrawable(this, R.drawable.ic_left_leaf),
            null,
            ContextCompat.getDrawable(this, R.drawable.ic_right_leaf),
            null
        )
        tvRankTwo.setCompoundDrawablesWithIntrinsicBounds(
            ContextCompat.getDrawable(this, R.drawable.ic_left_leaf_silver),
            null,
            ContextCompat.getDrawable(this, R.drawable.ic_right_leaf_silver),
            null
        )
        tvRankThree.setCompoundDrawablesWithIntrinsicBounds(
            ContextCompat.getDrawable(this, R.drawable.ic_left_leaf_bronze),
            null,
            ContextCompat.getDrawable(this, R.drawable.ic_right_leaf_bronze),
            null
        )
        ivStarOne.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_star_gold))
        ivStarTwo.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_star_silver))
        ivStarThree.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_star_bronze))

        val title =
            CommonUtility.getLocalizedString(
                "Leaderboard",
                getString(R.string.title_leaderboard),
                labelsRepository
            )
        tv_LeaderboardTitle.text = title
        btnBack.setImageDrawable(
            ContextCompat.getDrawable(
                this,
                R.drawable.ic_back
            )
        )
        btnBack.setOnClickListener { this.onBackPressed() }
        // Title and back button start hidden; the offset listener below shows them once the app
        // bar is collapsed.
        tv_LeaderboardTitle.setVisibility(View.GONE);
        btnBack.setVisibility(View.GONE);


        // The listener keeps its own state. scrollRange is read once, on the first callback.
        // isShow records whether the collapsed-state views are shown, so they are hidden again
        // only after having been shown.
        appBarLayout.addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {
            private var scrollRange = -1

            private var isShow = false

            override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
                // verticalOffset is 0 when the bar is fully expanded and grows negative as it
                // collapses. With a range of 400, an offset of -320 gives 400 - 320 = 80, which is
                // at most 100, so the title and back button appear. At -250 the sum is 150, and
                // they are hidden again if they were shown.
                if (scrollRange == -1) {
                    scrollRange = appBarLayout.totalScrollRange
                }

                // Show the back button and title once the bar is (almost) fully collapsed
                if (Math.abs(verticalOffset) == scrollRange || scrollRange + verticalOffset <= 100) {
                    btnBack.setVisibility(View.VISIBLE)
                    tv_LeaderboardTitle.setVisibility(View.VISIBLE)
                    isShow = true
                    // The toolbar is made visible only on collapse and is hidden again only when
                    // the bar returns to fully expanded (offset 0), below.
                    if (mToolbar.getVisibility() == View.GONE) {
                        mToolbar.setVisibility(View.VISIBLE)
                    }
                } else if (isShow) {
                    btnBack.setVisibility(View.GONE)
                    tv_LeaderboardTitle.setVisibility(View.GONE)
                    isShow = false
                }

                if (verticalOffset == 0 && mToolbar.getVisibility() == View.VISIBLE) {
                    mToolbar.setVisibility(View.GONE)
                }
            }
        })

        // Pages the list. mLoading and mPreviousTotal together block a second loadMore until the
        // adapter's item count has grown past the count seen last time.
        rvDMList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
            }

            public override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                Logger.e("onScrolled", newState.toString() + "")

                // layoutManager is null until onPostExecute builds one; until then the counts are
                // null and nothing loads.
                val visibleItemCount = rvDMList.getChildCount()
                val totalItemCount = layoutManager?.itemCount
                val firstVisibleItem = layoutManager?.findFirstVisibleItemPosition()
                val lastVisibleItem = layoutManager?.findLastVisibleItemPosition()

                Logger.e(
                    "onScrolled",
                    "visibleItemCount: " + visibleItemCount + ", totalItemCount: " + totalItemCount + ", firstVisibleItem: " + firstVisibleItem + ", lastVisibleItem: " + lastVisibleItem
                )

                // Clears the waiting flag when new items have arrived. Example: with
                // mPreviousTotal 20 and the adapter now reporting 40, mLoading becomes false and
                // mPreviousTotal becomes 40. If the count is still 20, loading stays blocked.
                if (mLoading) {
                    if (totalItemCount != null && totalItemCount > mPreviousTotal) {
                        mLoading = false
                        mPreviousTotal = totalItemCount
                    }
                }

                // Load the next page once the list has come to rest near its end
                if (!mLoading && totalItemCount != null && firstVisibleItem != null && (totalItemCount - visibleItemCount <= firstVisibleItem + 10) && newState==0) {
                    // Worked example for the condition above: 40 items, 8 visible children and the
                    // first visible at position 25 give 40 - 8 = 32, which is at most 25 + 10 =
                    // 35. With newState 0, which is SCROLL_STATE_IDLE, the pool is cleared, more
                    // items are requested and further loads are blocked until the count grows.
                    rvDMList.getRecycledViewPool().clear()
                    recycler?.loadMore()
                    mLoading = true
                }
            }
        })
    }

    /**
     * Bound here and also by the click listener set in setupUi; both paths go to onBackPressed.
     */
    @OnClick(R.id.btnBack)
    fun back() {
        this.onBackPressed()
    }



    /**
     * Fades the self row from its pressed look back to its resting look over 500 ms. Score text
     * goes from accent to black, background from gradient to the self-row drawable, star circle
     * from accent to gray, star icon from white to gray, rank text from black to secondary, and
     * the selection bar from accent to the chat_received colour showSelfUser uses at rest.
     */
    private fun animateSelfHighlight(
        rlDetails: RelativeLayout,
        tvRank: TextView,
        tvName: TextView,
        tvScore: TextView,
        ivStar: ImageView,
        ivSelectionBar: ImageView
    ) {

        val startColor = ContextCompat.getColor(this, R.color.colorAccent)
        val endColor = ContextCompat.getColor(this,R.color.black)
        val textColorAnim = ValueAnimator.ofObject(ArgbEvaluator(), startColor, endColor)
        textColorAnim.setDuration(500)
        textColorAnim.addUpdateListener { animator -> tvScore.setTextColor(animator.animatedValue as Int) }
        textColorAnim.start()

        run {

            val gradient = ContextCompat.getDrawable(this, R.drawable.gradient_leaderboard_item)
            val bgselfitem = ContextCompat.getDrawable(this, R.drawable.bg_leaderboard_self)
            val drawables = arrayOf(gradient, bgselfitem)
            // A TransitionDrawable first shows layer 0 and startTransition moves it to layer 1, so
            // each array lists the start state first.
            val rlTransition = TransitionDrawable(drawables)
            rlTransition.setCrossFadeEnabled(false)
            rlDetails.setBackground(rlTransition)
            rlTransition.startTransition(500)

            val accentCircleD = ContextCompat.getDrawable(this, R.drawable.circle_accent)
            val grayCircleD = ContextCompat.getDrawable(this, R.drawable.circle_gray)

            val circleDrawables = arrayOf(accentCircleD, grayCircleD)
            val ivTransition = TransitionDrawable(circleDrawables)
            rlTransition.setCrossFadeEnabled(false)
            ivStar.setBackground(ivTransition)
            ivTransition.startTransition(500)

            val whiteStarD = ContextCompat.getDrawable(this, R.drawable.ic_star_white)
            val grayStarD = ContextCompat.getDrawable(this, R.drawable.ic_star_gray)

            val starDrawables = arrayOf(whiteStarD, grayStarD)
            val ivStarTransition = TransitionDrawable(starDrawables)
            rlTransition.setCrossFadeEnabled(false)
            ivStar.setImageDrawable(ivStarTransition)
            ivStarTransition.startTransition(500)

            val rankTextColorAnim =
                ValueAnimator.ofObject(
                    ArgbEvaluator(), ContextCompat.getColor(
                        this,
                        R.color.black
                    ), ContextCompat.getColor(this, R.color.textSecondary)
                )
            rankTextColorAnim.setDuration(500)
            rankTextColorAnim.addUpdateListener { animator -> tvRank.setTextColor(animator.animatedValue as Int) }
            rankTextColorAnim.start()

            val selectionColorAnim =
                ValueAnimator.ofObject(
                    ArgbEvaluator(), ContextCompat.getColor(
                        this,
                        R.color.colorAccent
                    ), ContextCompat.getColor(this, R.color.chat_received)
                )
            selectionColorAnim.setDuration(500)
            selectionColorAnim.addUpdateListener { animator -> ivSelectionBar.setBackgroundColor(animator.animatedValue as Int) }
            selectionColorAnim.start()

        }
    }

    /**
     * Fills the pinned row for the signed-in user and attaches its click handler. It returns
     * without drawing when no current user was found or the score is negative. It is called from
     * onPostExecute after currentUserRank is computed, so the rank reflects the latest sort.
     */
    private fun showSelfUser() {
        if (currentUser == null) return
        if (currentUser!!.scoreTenths < 0) return

        try {
            // Gives the adapter the current user with its rank; if recycler is still null, the
            // exception is caught and the row is drawn anyway.
            currentUser!!.rank = currentUserRank
            recycler!!.currentUser = currentUser
        } catch (e: Exception) {
            e.printStackTrace()
        }

        val rlDetails = llSelfUser.findViewById<RelativeLayout>(R.id.rlDetails)

        val tvRank = llSelfUser.findViewById<TextView>(R.id.tvRank)
        val tvName = llSelfUser.findViewById<TextView>(R.id.tvName)
        val tvSubDetail = llSelfUser.findViewById<TextView>(R.id.tvSubDetail)
        val tvScore = llSelfUser.findViewById<TextView>(R.id.tvScore)
        val ivProfile = llSelfUser.findViewById<ImageView>(R.id.ivProfile)
        val ivStar = llSelfUser.findViewById<ImageView>(R.id.ivStar)
        val ivSelectionBar = llSelfUser.findViewById<ImageView>(R.id.ivSelectionBar)

        // Resting colours for the row: the click handler switches to the accent look, and
        // animateSelfHighlight fades back to these.
        rlDetails.setBackgroundColor(
            ContextCompat.getColor(
                this,
                R.color.chat_received
            )
        )
        ivSelectionBar.setBackgroundColor(
            ContextCompat.getColor(
                this,
                R.color.chat_received
            )
        )
        rlDetails.setClickable(true)

        // On click the row first jumps to the accent state, then animates back while the profile
        // screen opens with the user's data, rank and IS_SELF set to true.
        rlDetails.setOnClickListener {
            analyticsUtility.trackEvent("Viewed_Leaderboard_Profile")

            tvScore.setTextColor(ContextCompat.getColor(this, R.color.colorAccent))
            rlDetails.setBackground(
                ContextCompat.getDrawable(
                    this,
                    R.drawable.gradient_leaderboard_item
                )
            )
            ivStar.setBackground(
                ContextCompat.getDrawable(
                    this,
                    R.drawable.circle_accent
                )
            )
            ivStar.setImageDrawable(
                ContextCompat.getDrawable(
                    this,
                    R.drawable.ic_star_white
                )
            )
            tvRank.setTextColor(ContextCompat.getColor(this, R.color.black))


            ivSelectionBar.setBackgroundColor(
                ContextCompat.getColor(
                    this,
                    R.color.colorAccent
                )
            )


            animateSelfHighlight(rlDetails, tvRank, tvName, tvScore, ivStar, ivSelectionBar)

            val selfUserIntent = Intent(this, DMProfileActivity::class.java)
            val selfBundle = Bundle()
            // DMData and CURRENT_USER carry the same object here, since this row only ever shows
            // the current user.
            selfBundle.putParcelable("DMData", currentUser)
            selfBundle.putInt("DMRank", currentUserRank)
            if (currentUser != null) {
                selfBundle.putParcelable("CURRENT_USER", currentUser)
            }
            selfBundle.putBoolean("IS_SELF", true)
            selfUserIntent.putExtras(selfBundle)
            startActivity(selfUserIntent)
        }
        if (currentUser == null) return

        // The slide-in plays only on the first fill. Later data changes only update the texts and
        // image. The row starts 71 px below its position, fully transparent, then moves up 71 px
        // to full opacity over one second.
        if (!isTransitionOccured) {
            val currentY = llSelfUser.getY()
            llSelfUser.setY(currentY + 71)
            llSelfUser.setVisibility(View.VISIBLE)
            llSelfUser.setAlpha(0f)
            llSelfUser.animate().translationYBy(-71f).alpha(1f).setDuration(1000).start()
            isTransitionOccured = true
        }

        // The rank shows -- when it is 0 or below, which is the case when the user was not found
        // in the sorted list.
        tvScore.text = currentUser!!.scoreTenths.toString() + ""
        if (currentUser!!.rank > 0)
            tvRank.text = currentUser!!.rank.toString() + ""
        else tvRank.text = "--"
        tvSubDetail.text = currentUser!!.distributionCenter
        tvName.text = currentUser!!.deliveryMediumName

        // An image value of NOT_AVAILABLE, in any letter case, or an empty one is replaced by a
        // fixed default profile image.
        var url = currentUser!!.dmImageUrl
        if (url.equals("NOT_AVAILABLE", ignoreCase = true) || TextUtils.isEmpty(url)) {
            url =
                "https://firebasestorage.googleapis.com/v0/b/sample-bucket.example/o/leaderboard%2Fempty_profile.png?alt=media&token=YOUR_DOWNLOAD_TOKEN"
        }
        val requestOptions = RequestOptions()
        requestOptions
            .transform(
                CircleCropTransformation(
                    applicationContext
                )
            )
            .placeholder(
                ContextCompat.getDrawable(
                    this,
                    R.drawable.ic_empty_profile
                )
            )

        // Glide is only called while the activity is not destroyed; the podium loads use the same
        // check.
        if (!isDestroyed) Glide.with(this).load(url).apply(requestOptions).into(ivProfile)
    }

    /**
     * Only doInBackground does real work: it attaches the database listener and returns.
     * onPostExecute draws whatever is in leaderboardScoreModelList and does nothing when the list
     * is empty. LeaderboardDataCallback calls onPostExecute itself after each data change to draw
     * the fresh list.
     */
    internal inner class LeaderboardLoadTask : AsyncTask<Int, Void, Void?>() {

        override fun onPreExecute() {
            super.onPreExecute()
        }

        override fun doInBackground(vararg ints: Int?): Void? {
            // Listens at leaderboard/triggers/<clientId>, so every entry for the client arrives in
            // one snapshot and each change delivers the whole node again.
            val myRef =
                firebaseUtility.getFirebaseDatabase().getReference().child("leaderboard").child("triggers").child(ints[0].toString())
            val listener = LeaderboardDataCallback(ints, this@LeaderboardActivity, this)
            // Stored before the listener is added, so onDestroy can detach it once the task has
            // run.
            leaderboardRef = myRef
            leaderboardListener = listener
            myRef.addValueEventListener(listener)

            return null
        }

        public override fun onPostExecute(aVoid: Void?) {
            super.onPostExecute(aVoid)
            // Each call replaces the adapter and layout manager, so the list view is rebuilt from
            // scratch on every data change.
            if (leaderboardScoreModelList.size > 0) {
                recycler = LeaderboardAdapter(
                    this@LeaderboardActivity,
                    leaderboardScoreModelList,
                    mPreferencesManager.getLong("USER_ID")
                )
                // indexOf looks for the model the callback stored as currentUser. The list is
                // sorted by score descending, so position 0 becomes rank 1.
                currentUserRank = leaderboardScoreModelList.indexOf(currentUser) + 1
                layoutManager = LinearLayoutManager(this@LeaderboardActivity)
                rvDMList.setLayoutManager(layoutManager)
                rvDMList.setItemAnimator(DefaultItemAnimator())
                rvDMList.setAdapter(recycler)
                showTopPerformers(leaderboardScoreModelList)
                showSelfUser()
            }
        }
    }

    /**
     * Hides the loading overlay and fills up to three podium places from the head of the sorted
     * list. With fewer than three entries, the remaining places keep their layout defaults.
     */
    private fun showTopPerformers(list: List<LeaderboardDmModel?>) {
        try {
            lottieAnimationView.cancelAnimation()
            flBlurredView.setVisibility(View.GONE)
        } catch (e: Exception) {
            CrashReporter.getInstance().logException(e)
        }

        // Built once and locked, then shared by all three podium image loads, with disk caching
        // set to ALL.
        val requestOptions = RequestOptions()
        requestOptions.diskCacheStrategy(DiskCacheStrategy.ALL)
        requestOptions
            .transform(
                CircleCropTransformation(
                    applicationContext
                )
            )
            .placeholder(
                ContextCompat.getDrawable(
                    this,
                    R.drawable.ic_empty_profile
                )
            )
            .lock()

        if (list.size > 0) {
            val model = list[0]
            tvNameOne.setText(model!!.deliveryMediumName)
            tvScoreOne.setText(model.scoreTenths.toString() + "")
            if (!isDestroyed()) Glide
                .with(this)
                .load(model.dmImageUrl)
                .apply(requestOptions)
                .into(ivRankOne)
        }

        if (list.size > 1) {
            val model = list[1]
            tvNameTwo.setText(model!!.deliveryMediumName)
            tvScoreTwo.setText(model.scoreTenths.toString() + "")
            if (!isDestroyed()) Glide
                .with(this)
                .load(model.dmImageUrl)
                .apply(requestOptions)
                .into(ivRankTwo)
        }

        if (list.size > 2) {
            val model = list[2]
            tvNameThree.setText(model!!.deliveryMediumName)
            tvScoreThree.setText(model.scoreTenths.toString() + "")
            if (!isDestroyed()) Glide
                .with(this)
                .load(model.dmImageUrl)
                .apply(requestOptions)
                .into(ivRankThree)
        }
    }

    public override fun onStart() {
        super.onStart()
    }

    /**
     * Detaches the database listener so later changes no longer refill the list or redraw this
     * activity; nothing happens if the task never stored one.
     */
    override fun onDestroy() {
        leaderboardListener?.let { leaderboardRef?.removeEventListener(it) }
        super.onDestroy()
    }

    /**
     * Applies the left exit transition after the normal back handling.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        CommonUtility.finishActivityLeft(this)
    }

    /**
     * Handles only LEADERBOARD notifications, compared ignoring case: the dashboard opens with the
     * notification type and this screen finishes. Other types are ignored.
     */
    override fun handleNotification(type: String?, content: String?) {
        if ("LEADERBOARD".equals(type, ignoreCase = true)) {
            val notificationIntent = Intent(this, DashboardActivity::class.java)
            notificationIntent.putExtra(
                "FROM",
                "NOTIFICATION"
            )
            notificationIntent.putExtra(
                "DASHBOARD_NOTIFICATION_INTENT",
                type
            )
            CommonUtility.startActivitySlideDown(this, notificationIntent)
            CommonUtility.finishActivityLeft(this)
        }
    }

    /**
     * Holds the load ids, the activity and the task, so each snapshot can rebuild the activity's
     * list and then redraw through the task.
     */
    internal class LeaderboardDataCallback(
        private val ids: Array<out Int?>,
        private val activity: LeaderboardActivity,
        private val loadTask: LeaderboardLoadTask
    ) : ValueEventListener {

        /**
         * Rebuilds the list from scratch. Each child whose value is a map with a
         * deliveryMediumName becomes one model; other children are skipped, and a child whose
         * setters throw is logged and left out. After the loop the list is sorted by scoreTenths,
         * highest first: scores 5, 12 and 9 end up ordered 12, 9, 5.
         */
        override fun onDataChange(dataSnapshot: DataSnapshot) {
            activity.leaderboardScoreModelList.clear()
            for (ds in dataSnapshot.getChildren()) {
                val model = LeaderboardDmModel()
                val map = ds.getValue() as HashMap<String, Any>?
                if (map == null || map["deliveryMediumName"] == null) continue

                try {
                    model.setClientBranchId(map["clientBranchId"])
                    model.setCountAccurateCheckin(map["count_accurate_checkin"])
                    model.setCountAccurateCheckout(map["count_accurate_checkout"])
                    model.setCountEpod(map["count_epod"])
                    model.setCountEpodOrder(map["count_epod_order"])
                    model.setCountEsign(map["count_esign"])
                    model.setCountOrder(map["count_order"])
                    model.setCountRate(map["count_rate"])
                    model.setCountTotalCheckin(map["count_total_checkin"])
                    model.setCountTotalCheckout(map["count_total_checkout"])
                    // These four fields go through string templates, so each is stored as text
                    // whatever type the database held.
                    model.setCountType("${map["count_type"]}")
                    model.setDeliveryMediumName("${map["deliveryMediumName"]}")
                    model.setDistributionCenter("${map["distributionCenter"]}")
                    model.setDmImageUrl("${map["dm_image_url"]}")
                    model.setEpodOrderIncrementCount(map["epod_order_increment_count"])
                    model.setGcmCode("${map["gcmCode"]}")
                    model.setIncrementCount(map["increment_count"])
                    model.setIsAccurate(map["isAccurate"])
                    model.setScore(map["score"])
                    model.setUpdateToRead(map["updateToRead"])
                    model.setUserGroupId(map["userGroupId"])
                    model.setUserId(map["userId"])

                    // ids[1] is the signed-in user's id from setupUi, and a match makes this model
                    // currentUser. currentUser is not cleared at the start of a snapshot, so it
                    // keeps its earlier value if the user is absent later.
                    if (ids[1]!!.toLong() == model.userId) {
                        activity.currentUser = model
                    }
                    activity.leaderboardScoreModelList.add(model)
                } catch (e: Exception) {
                    Logger.e("Leaderboard", e.message)
                }

            }
            // Highest score first
            activity.leaderboardScoreModelList.sortWith { u: LeaderboardDmModel?, u1: LeaderboardDmModel? ->
                return@sortWith u1!!.scoreTenths.compareTo(u!!.scoreTenths)
            }
            // Redraws through the task directly, so each change replaces the adapter, podium and
            // self row.
            loadTask.onPostExecute(null)
        }

        /**
         * Cancellation is ignored; the screen keeps what it last showed, or the loading overlay if
         * nothing has loaded.
         */
        override fun onCancelled(databaseError: DatabaseError) {
        }
    }

    companion object {
        /**
         * Used as the log tag, so onCreate logs Open_LeaderboardActivity.
         */
        private val _tag = LeaderboardActivity::class.java.simpleName


        /**
         * Vector drawables from resources are enabled when this class is first loaded.
         */
        init {
            AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        }
    }
}
