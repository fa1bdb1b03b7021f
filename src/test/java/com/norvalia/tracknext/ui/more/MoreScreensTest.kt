/*
 * Runs the drawer's secondary screens under Robolectric, each opened from a dashboard that
 * DashboardSteps logs in to: notification history with search, filter and refresh, settings, help
 * videos, leaderboard, promo pushes, about, profile, consent forms and incognito. Most tests seed
 * StandInMore, StandInServer or the Firebase database first, then tap a drawer entry through open,
 * which asserts the started intent's class before building that activity from it. Results arrive
 * asynchronously, so checks poll with DashboardSteps.waitFor, and lists are measured and laid out
 * by hand before a row is clicked, since findViewHolderForAdapterPosition returns null for rows
 * that are not laid out.
 */
package com.norvalia.tracknext.ui.more

import android.app.Activity
import android.content.Intent
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.database.FirebaseDatabase
import com.norvalia.tracknext.R
import com.norvalia.tracknext.standin.StandInMore
import com.norvalia.tracknext.standin.StandInServer
import com.norvalia.tracknext.ui.dashboard.DashboardActivity
import com.norvalia.tracknext.ui.dashboard.DashboardSteps
import com.norvalia.tracknext.ui.dashboard.DashboardSteps.openDashboard
import com.norvalia.tracknext.ui.dashboard.DashboardSteps.texts
import com.norvalia.tracknext.ui.dashboard.DashboardSteps.waitFor
import com.norvalia.tracknext.ui.help.HelpActivity
import com.norvalia.tracknext.ui.about.AboutUsActivity
import com.norvalia.tracknext.ui.leaderboard.leaderboard.LeaderboardActivity
import com.norvalia.tracknext.ui.leaderboard.profile.DMProfileActivity
import com.norvalia.tracknext.ui.messages.MessagesActivity
import com.norvalia.tracknext.ui.notificationHistory.NotificationHistoryActivity
import unnamed.NotificationFilterFragment
import com.norvalia.tracknext.ui.settings.SettingsActivity
import com.norvalia.tracknext.ui.video.VideoPlayerActivity
import com.norvalia.tracknext.ui.browser.BrowserActivity
import com.norvalia.tracknext.ui.promoDialog.PromoDialogActivity
import com.norvalia.tracknext.ui.profile.ProfileActivity
import com.norvalia.tracknext.service.fcmService.TrackNextFCMListener
import com.google.firebase.messaging.RemoteMessage
import android.app.NotificationManager
import org.json.JSONObject
import org.json.JSONArray
import android.widget.EditText
import com.norvalia.tracknext.ui.consentForm.details.ConsentFormDetailsActivity
import com.norvalia.tracknext.ui.consentForm.list.ConsentFormListActivity
import com.norvalia.tracknext.ui.incognito.IncognitoActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The drawer's notification history, settings, help and leaderboard screens, opened from the dashboard a user logs in to. */
@RunWith(RobolectricTestRunner::class)
class MoreScreensTest {

    @Before
    fun setUp() {
        DashboardSteps.setUp("ALLOWCHAT")
        // The English BASELANGUAGE entry is what settings shows as the current language; the
        // language test adds Spanish beside it as the other choice.
        StandInServer.addLanguage("BASELANGUAGE", "en", "English")
    }

    /** Taps the drawer entry [item] of the dashboard and starts the screen it opens. */
    private fun <T : Activity> open(dashboard: DashboardActivity, item: Int, type: Class<T>): T {
        // performIdentifierAction runs the drawer's handler as a tap would; Robolectric records
        // the activity it starts rather than launching it, so the intent is read back and built
        // here.
        dashboard.navigationView!!.menu.performIdentifierAction(item, 0)
        val intent = shadowOf(dashboard).nextStartedActivity
        // Fails at once if the drawer entry routes to a different screen than the caller asked
        // for.
        assertEquals(type.name, intent.component!!.className)
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /**
     * Empty strings are dropped so assertions can compare exact lists of visible texts, such as
     * the three texts of the promo dialog.
     */
    private fun Activity.shown(): List<String> = texts(window.decorView).filter { it.isNotEmpty() }

    /**
     * Each call pops one intent from the activity's started queue and returns null when none is
     * left, so repeated calls see successive starts.
     */
    private fun started(activity: Activity): Intent? = shadowOf(activity).nextStartedActivity

    @Test
    fun notificationHistoryListsSearchesAndOpensAPushMarkingItRead() {
        // The chat push carries an entity type and name; clicking its row later passes the name to
        // MessagesActivity as ENTITYNAME, and the returned id is kept to check the read mark.
        val chat = StandInMore.addNotification("driver1", "COMMENT_CHAT", null, "Ops Anna: Call me when free", "operations", 7,
            minutesAgo = 1, entityType = "WEBUSER", entityName = "Ops Anna")
        StandInMore.addNotification("driver1", "BONUSCOMPLETED", null, "You reached this week's bonus", "paymentAndPerformance")
        val history = open(openDashboard(), R.id.nav_notifications, NotificationHistoryActivity::class.java)
        val list = history.findViewById<RecyclerView>(R.id.rv_notifications)
        waitFor { list.adapter!!.itemCount == 2 }
        assertTrue(history.shown().containsAll(listOf("Ops Anna: Call me when free", "You reached this week's bonus")))

        // Three letters or more search on the server; fewer filter the shown page.
        history.onQueryTextChange("bonus")
        // "bonus" has five letters, so by the comment above it searches on the server, which
        // returns only the matching push.
        waitFor { list.adapter!!.itemCount == 1 }
        assertEquals(listOf("You reached this week's bonus"), history.shown().filter { it.contains("bonus") || it.contains("Anna") })
        // Clearing the query restores both rows before the filter is tried, so the filter's result
        // is not mixed with the search.
        history.onQueryTextChange("")
        waitFor { list.adapter!!.itemCount == 2 }

        // The toolbar's filter sheet: the Operations category keeps Ops Anna's chat only.
        shadowOf(history).clickMenuItem(R.id.filter)
        var sheet: android.view.View? = null
        // The filter sheet is added as a fragment after the menu tap; each pass reassigns its view
        // until it exists, and singleOrNull keeps waiting while there is no sheet or more than
        // one.
        waitFor { sheet = history.supportFragmentManager.fragments.filterIsInstance<NotificationFilterFragment>().singleOrNull()?.view; sheet != null }
        // Category boxes are found by tag; Operations matches the chat push seeded with the
        // operations category.
        sheet!!.findViewWithTag<android.widget.CheckBox>("Operations").performClick()
        sheet!!.findViewById<android.widget.Button>(R.id.save_button).performClick()
        waitFor { list.adapter!!.itemCount == 1 }
        assertEquals(listOf("Ops Anna: Call me when free"), history.shown().filter { it.contains("bonus") || it.contains("Anna") })

        // Measuring with 0, 0 and laying out at 480 by 800 pixels binds the first rows, without
        // which findViewHolderForAdapterPosition(0) would be null.
        list.measure(0, 0); list.layout(0, 0, 480, 800)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        var opened: Intent? = null
        // The start does not follow the click at once, so the started queue is polled until an
        // intent appears.
        waitFor { opened = started(history); opened != null }
        assertEquals(MessagesActivity::class.java.name, opened!!.component!!.className)
        assertEquals("Ops Anna", opened!!.getStringExtra("ENTITYNAME"))
        // The click also marks the push read, checked in StandInMore by the id addNotification
        // returned.
        assertTrue(StandInMore.isRead("driver1", chat))
    }

    @Test
    fun eachPullOfTheNotificationHistoryLoadsTheNewPushes() {
        StandInMore.addNotification("driver1", "BONUSCOMPLETED", null, "You reached this week's bonus", "paymentAndPerformance")
        val history = open(openDashboard(), R.id.nav_notifications, NotificationHistoryActivity::class.java)
        val list = history.findViewById<RecyclerView>(R.id.rv_notifications)
        waitFor { list.adapter!!.itemCount == 1 }
        // Each round adds one push and calls onRefresh directly, expecting the count to reach 2
        // and then 3, so a refresh that kept the earlier page would stall at the previous count.
        for (count in 2..3) {
            StandInMore.addNotification("driver1", "BONUSCOMPLETED", null, "Bonus number $count reached", "paymentAndPerformance")
            history.onRefresh()
            waitFor { list.adapter!!.itemCount == count }
            assertEquals(count, list.adapter!!.itemCount)
        }
    }

    @Test
    fun settingsKeepTheChosenOrderSequenceWhenReopened() {
        val dashboard = openDashboard()
        val settings = open(dashboard, R.id.nav_settings, SettingsActivity::class.java)
        assertEquals("English", settings.findViewById<TextView>(R.id.languageValue).text.toString())
        // Clicking the value opens the sequence dialog; new_trip_rb is the choice that then reads
        // Descending.
        settings.findViewById<TextView>(R.id.orderSequenceValue).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<RadioButton>(R.id.new_trip_rb).isChecked = true
        dialog.findViewById<TextView>(R.id.apply_button).performClick()
        assertEquals("Descending", settings.findViewById<TextView>(R.id.orderSequenceValue).text.toString())

        // Opening settings again builds a new activity, so Descending here must come from stored
        // state, not from the first instance's views.
        val again = open(dashboard, R.id.nav_settings, SettingsActivity::class.java)
        assertEquals("Descending", again.findViewById<TextView>(R.id.orderSequenceValue).text.toString())
    }

    @Test
    fun settingsSwitchTheLanguageOnTheServerAndShowIt() {
        StandInServer.addLanguage("BASELANGUAGE", "es", "Español")
        val settings = open(openDashboard(), R.id.nav_settings, SettingsActivity::class.java)
        settings.findViewById<TextView>(R.id.languageValue).performClick()
        // The language dialog's radio group has the id scanmode_rg; its buttons are matched by
        // text, and single fails unless exactly one reads Español.
        val languages = ShadowDialog.getLatestDialog().findViewById<android.widget.RadioGroup>(R.id.scanmode_rg)
        (0 until languages.childCount).map { languages.getChildAt(it) as RadioButton }.single { it.text == "Español" }.performClick()
        // The label changes only after the choice is applied, hence the wait; languageOf then
        // confirms StandInMore recorded es for driver1.
        waitFor { settings.findViewById<TextView>(R.id.languageValue).text.toString() == "Español" }
        assertEquals("Español", settings.findViewById<TextView>(R.id.languageValue).text.toString())
        assertEquals("es", StandInMore.languageOf("driver1"))
    }

    @Test
    fun helpListsTheVideosAndATappedOneOpensThePlayer() {
        // The video entry is written as a JSON string under helper/video/-1/v1 in the Firebase
        // database, where the help screen reads it.
        FirebaseDatabase.getInstance().getReference("helper/video/-1/v1")
            .setValue("{\"title\":\"Starting a trip\",\"description\":\"First stop\",\"videoUrl\":\"https://videos.example/a.mp4\"}")
        val dashboard = openDashboard()
        // The first visit is opened but not checked: by the comment below, it fetches and stores
        // the content the second visit lists.
        open(dashboard, R.id.nav_help, HelpActivity::class.java)
        // The content read on the first visit is stored, and listed from then on.
        val help = open(dashboard, R.id.nav_help, HelpActivity::class.java)
        // No wait precedes this check, so the texts are on screen as soon as the second visit is
        // built.
        assertTrue(help.shown().containsAll(listOf("support@norvalia.example", "Starting a trip", "First stop")))
        val videos = help.findViewById<RecyclerView>(R.id.rv_vids)
        videos.measure(0, 0); videos.layout(0, 0, 480, 800)
        videos.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val player = started(help)!!
        assertEquals(VideoPlayerActivity::class.java.name, player.component!!.className)
        // The player receives the video URL in the VIDEO_INTENT extra.
        assertEquals("https://videos.example/a.mp4", player.getStringExtra("VIDEO_INTENT"))
    }

    @Test
    fun helpListsTheVideosFetchedOnTheFirstVisit() {
        FirebaseDatabase.getInstance().getReference("helper/video/-1/v1")
            .setValue("{\"title\":\"Starting a trip\",\"description\":\"First stop\",\"videoUrl\":\"https://videos.example/a.mp4\"}")
        val help = open(openDashboard(), R.id.nav_help, HelpActivity::class.java)
        val videos = help.findViewById<RecyclerView>(R.id.rv_vids)
        // Unlike the previous test this waits on the adapter after a single visit, covering the
        // first visit's fetch itself.
        waitFor { videos.adapter!!.itemCount == 1 }
        videos.measure(0, 0); videos.layout(0, 0, 480, 800)
        assertTrue(help.shown().containsAll(listOf("Starting a trip", "First stop")))
    }

    @Test
    fun leaderboardRanksTheClientsAssociatesAndOpensTheUsersProfile() {
        val dashboard = openDashboard()
        // Leaderboard entries are written under the path for client 4, read as the user's client's
        // board.
        val board = FirebaseDatabase.getInstance().getReference("leaderboard/triggers/4")
        val me = StandInServer.account("driver1")!!.userId.toLong()
        // The user scores 4.2 and the other associate 5.7, so the board puts the other first in
        // tvNameOne and the user second in tvNameTwo.
        board.child("a").setValue(hashMapOf("userId" to me, "deliveryMediumName" to "driver1", "distributionCenter" to "Harbor hub", "score" to 4.2))
        board.child("b").setValue(hashMapOf("userId" to me + 1, "deliveryMediumName" to "Maya Lin", "distributionCenter" to "Elm hub", "score" to 5.7))
        dashboard.navigationView!!.menu.performIdentifierAction(R.id.nav_leaderboard, 0)
        // started(dashboard) pops the leaderboard intent the drawer tap just queued.
        val leaderboard = Robolectric.buildActivity(LeaderboardActivity::class.java, started(dashboard)).setup().get()
        waitFor { leaderboard.findViewById<TextView>(R.id.tvNameOne).text.isNotEmpty() }
        assertEquals("Maya Lin", leaderboard.findViewById<TextView>(R.id.tvNameOne).text.toString())
        assertEquals("driver1", leaderboard.findViewById<TextView>(R.id.tvNameTwo).text.toString())

        val self = leaderboard.findViewById<android.view.View>(R.id.ll_self_user)
        // ll_self_user is the user's own row; its rank of 2 follows from the two scores above.
        assertEquals("2", self.findViewById<TextView>(R.id.tvRank).text.toString())
        self.findViewById<android.view.View>(R.id.rlDetails).performClick()
        val profile = started(leaderboard)!!
        assertEquals(DMProfileActivity::class.java.name, profile.component!!.className)
        val shown = Robolectric.buildActivity(DMProfileActivity::class.java, profile).setup().get().shown()
        // shown.toString() is the failure message, printing what the profile did show.
        assertTrue(shown.toString(), shown.any { it.contains("driver1") })
    }

    /** A promo push: its notification opens the promo dialog, whose button opens [action]'s screen; returns what it started. */
    private fun promo(action: String): Pair<PromoDialogActivity, Intent> {
        // The NotificationManager is taken first so the posted notification can be read back
        // through its shadow.
        val manager = org.robolectric.RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java)
                val fields = mapOf("TARGET_SCREEN" to "R_INAPP_DIALOG", "TITLE" to "New this week", "ACTION_TEXT" to "See",
            "NOTIFICATION_IMAGE_URL" to "", "IS_GIF" to false, "DIALOG_IMAGE_URL" to "", "D_T" to "Top of the board",
            "D_M" to "See who leads this week", "D_B" to "Open", "D_T_C" to "#000000", "D_M_C" to "#333333", "D_B_T" to action)
        // create() runs the listener service's onCreate so it is ready before a message arrives.
        val listener = Robolectric.buildService(TrackNextFCMListener::class.java).create().get()
        // A push arrives on a background thread, as Android delivers it.
        val delivery = Thread { listener.onMessageReceived(
            RemoteMessage.Builder("server").addData("notificationType", "PROMO").addData("Msg", JSONObject(fields).toString()).build()) }
        delivery.start()
        // Polls until the delivery thread has ended, so the notification is posted before it is
        // read.
        waitFor { !delivery.isAlive }
        // single requires exactly one notification; the dialog is built from the intent saved in
        // its content PendingIntent, as a tap would send it.
        val notification = shadowOf(manager).allNotifications.single()
        val dialog = Robolectric.buildActivity(PromoDialogActivity::class.java, shadowOf(notification.contentIntent).savedIntent).setup().get()
        assertEquals(listOf("Top of the board", "See who leads this week", "Open"), dialog.shown())
        val app = shadowOf(org.robolectric.RuntimeEnvironment.getApplication())
        // Drains every activity started so far, so the next one read is the one the dialog's
        // button starts.
        while (app.nextStartedActivity != null) continue
        dialog.findViewById<android.view.View>(R.id.btnDone).performClick()
        // D_B_T carries the button's target: a screen route such as R_LEADERBOARD or a web
        // address, as the two tests below use.
        return dialog to app.nextStartedActivity
    }

    @Test
    fun aPromoPushOpensItsDialogWhoseButtonOpensTheScreenOfItsRoute() {
        openDashboard()
        val (dialog, route) = promo("R_LEADERBOARD")
        assertEquals(LeaderboardActivity::class.java.name, route.component!!.className)
        // The dialog is finishing once its button has started the route.
        assertTrue(dialog.isFinishing)
    }

    @Test
    fun aPromoWithALinkOpensItInTheBrowser() {
        openDashboard()
        val (_, link) = promo("https://news.example/week")
        assertEquals(BrowserActivity::class.java.name, link.component!!.className)
        val browser = Robolectric.buildActivity(BrowserActivity::class.java, link).setup().get()
        // The WebView's shadow records the last URL loaded, which must be the promo's D_B_T value.
        assertEquals("https://news.example/week", shadowOf(browser.findViewById<android.webkit.WebView>(R.id.policyWebView)).lastLoadedUrl)
    }

    /** The title is the client's label; the text its default, as the login's label request puts the currency key in the place of the list's first key, about_us_description. */
    @Test
    fun aboutUsShowsItsLabels() {
        StandInServer.setLabel("AboutUs", "About Northwind")
        StandInServer.setLabel("about_us_description", "Northwind delivers across the harbour.")
        val about = open(openDashboard(), R.id.nav_about_us, AboutUsActivity::class.java)
        // Only these two non-empty texts may appear, in this order.
        assertEquals(listOf("About Northwind", about.getString(R.string.about_us_description)), about.shown())
    }

    @Test
    fun profileShowsTheUsersDetails() {
        val profile = open(openDashboard(), R.id.nav_profile, ProfileActivity::class.java)
        val shown = profile.shown()
        // shown.toString() is the failure message; the user's name and the Online status must both
        // be among the texts.
        assertTrue(shown.toString(), shown.containsAll(listOf("driver1", "Online")))
    }

    /** A consent form waiting for driver1 with one required field, Full name (then the sections [more]). */
    private fun addNightConsent(vararg more: JSONObject) {
        // The field's validation.required entry supplies the message the form shows when it is
        // left empty, checked in the consent push test.
        val field = JSONObject().put("id", "fullName").put("label", "Full name").put("fieldName", "fullName").put("fieldType", "text")
            .put("labelKey", "text").put("permission", true).put("editable", true).put("required", true).put("fieldSequence", 1)
            .put("showLabel", true).put("validation", JSONObject().put("required", JSONObject().put("args", "true").put("message", "Full name is required")))
        // 31 is the form's id, the same id the consent push below carries; sections passed in more
        // are appended after the After 22:00 one in the order given.
        StandInMore.addConsentForm("driver1", 31, "Night delivery consent",
            JSONArray().put(JSONObject().put("label", "After 22:00").put("fields", JSONObject().put("fullName", field))).apply { more.forEach { put(it) } })
    }

    @Test
    fun theConsentFormListShowsTheWaitingFormsAndOpensOnesDetails() {
        addNightConsent()
        val forms = open(openDashboard(), R.id.nav_consent_forms, ConsentFormListActivity::class.java)
        val list = forms.findViewById<RecyclerView>(R.id.listRecyclerView)
        waitFor { list.adapter?.itemCount == 1 }
        list.measure(0, 0); list.layout(0, 0, 480, 800)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val details = started(forms)!!
        assertEquals(ConsentFormDetailsActivity::class.java.name, details.component!!.className)
        assertTrue(Robolectric.buildActivity(ConsentFormDetailsActivity::class.java, details).setup().get().shown().contains("Night delivery consent"))
    }

    @Test
    fun aConsentFormOfTwoSectionsShowsTheFieldsOfBothAndCanBeAccepted() {
        // The second section's field has an empty validation object and no required flag, so it
        // adds a field without a second required rule.
        val plate = JSONObject().put("id", "plate").put("label", "Plate number").put("fieldName", "plate").put("fieldType", "text")
            .put("labelKey", "text").put("permission", true).put("editable", true).put("fieldSequence", 1).put("showLabel", true)
            .put("validation", JSONObject())
        addNightConsent(JSONObject().put("label", "Vehicle").put("fields", JSONObject().put("plate", plate)))
        val forms = open(openDashboard(), R.id.nav_consent_forms, ConsentFormListActivity::class.java)
        val list = forms.findViewById<RecyclerView>(R.id.listRecyclerView)
        waitFor { list.adapter?.itemCount == 1 }
        list.measure(0, 0); list.layout(0, 0, 480, 800)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val form = Robolectric.buildActivity(ConsentFormDetailsActivity::class.java, started(forms)).setup().get()
        // edits counts EditText views recursively; 2 means one field rendered from each section.
        fun edits(view: android.view.View): Int = if (view is EditText) 1
            else (view as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).sumOf { edits(g.getChildAt(it)) } } ?: 0
        assertEquals(2, edits(form.findViewById(R.id.ll_dynamic_view)))
        // Only enabled is checked here; the empty required name is refused at click time, as the
        // consent push test shows.
        assertTrue(form.findViewById<android.view.View>(R.id.btn_accept).isEnabled)
    }

    /** Opens the drawer's Incognito and goes on (Continue) to its settings page; returns that page's mock location tick. */
    private fun incognitoSettings(dashboard: DashboardActivity): android.widget.ImageView {
        val incognito = open(dashboard, R.id.nav_incognito, IncognitoActivity::class.java)
        assertTrue(incognito.shown().contains("Incognito"))
        (incognito.findViewById<android.view.ViewGroup>(R.id.container).getChildAt(0)).performClick()
        // The settings page appears after the click, so the tick is looked up until present.
        waitFor { incognito.findViewById<android.view.View>(R.id.ivMockLocation) != null }
        return incognito.findViewById(R.id.ivMockLocation)
    }

    @Test
    fun incognitoGoesOnToItsSettingsWhichKeepTheMockLocationChoice() {
        val dashboard = openDashboard()
        val tick = incognitoSettings(dashboard)
        // createdFromResId tells which drawable the tick shows: unticked before the tap.
        assertEquals(R.drawable.ic_unticked, shadowOf(tick.drawable).createdFromResId)
        tick.performClick()
        assertEquals("Mock Location Enabled", org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
        // A second trip through the drawer builds a new IncognitoActivity; its tick showing
        // ic_tick_blue proves the choice was stored, not just redrawn.
        assertEquals(R.drawable.ic_tick_blue, shadowOf(incognitoSettings(dashboard).drawable).createdFromResId)
    }

    @Test
    fun incognitoRecreatedOnItsFirstPageGoesOnToItsSettingsAlone() {
        val dashboard = openDashboard()
        dashboard.navigationView!!.menu.performIdentifierAction(R.id.nav_incognito, 0)
        // recreate() destroys and rebuilds the activity on its first page, as after a
        // configuration change, before Continue is tapped.
        val incognito = Robolectric.buildActivity(IncognitoActivity::class.java, shadowOf(dashboard).nextStartedActivity).setup().recreate().get()
        incognito.findViewById<android.view.ViewGroup>(R.id.container).getChildAt(0).performClick()
        waitFor { incognito.findViewById<android.view.View>(R.id.ivMockLocation) != null }
        // The fragment list must hold the settings fragment alone, with no first-page fragment
        // restored beside it.
        assertEquals(listOf("IncognitoSettingsFragment"), incognito.supportFragmentManager.fragments.map { it.javaClass.simpleName })
    }

    @Test
    fun aConsentPushOpensTheFormWhichRefusesAnEmptyRequiredFieldAndSendsTheAcceptance() {
        addNightConsent()
        // The CONSENT push with PENDING status and id 31 points at the form added above; its row
        // opens that form's details.
        StandInMore.addNotification("driver1", "CONSENT", "PENDING", "Please answer: Night delivery consent", "compliance", 31)
        val history = open(openDashboard(), R.id.nav_notifications, NotificationHistoryActivity::class.java)
        val list = history.findViewById<RecyclerView>(R.id.rv_notifications)
        waitFor { list.adapter!!.itemCount == 1 }
        list.measure(0, 0); list.layout(0, 0, 480, 800)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        var opened: Intent? = null
        waitFor { opened = started(history); opened != null }
        val form = Robolectric.buildActivity(ConsentFormDetailsActivity::class.java, opened).setup().get()
        assertTrue(form.shown().contains("Night delivery consent"))

        // Accepting with the name empty must show the validation message and send nothing, so
        // consentAnswer stays null.
        form.findViewById<android.view.View>(R.id.btn_accept).performClick()
        waitFor { form.shown().contains("Full name is required") }
        assertEquals(null, StandInMore.consentAnswer("driver1", 31))

        // edit returns the first EditText found depth first, here the Full name field.
        fun edit(view: android.view.View): EditText? = view as? EditText
            ?: (view as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { edit(g.getChildAt(it)) } }
        edit(form.findViewById(R.id.ll_dynamic_view))!!.setText("Jo Driver")
        form.findViewById<android.view.View>(R.id.btn_accept).performClick()
        waitFor { StandInMore.consentAnswer("driver1", 31) != null }
        // With a name entered, the acceptance reaches StandInMore and is recorded as ACCEPT for
        // form 31.
        assertEquals("ACCEPT", StandInMore.consentAnswer("driver1", 31))
    }
}
