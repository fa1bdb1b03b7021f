/*
 * Loads help items from a Firebase tree under helper, then the content type, then the client id,
 * and parses each child's JSON string into a MediaItem. Only items whose keys are not already
 * stored for that type are inserted, and the view is then told the data changed. Parsing runs
 * later, inside the Firebase callback, after fetchFromFirebase has returned. The other methods
 * read stored items, preference values and menu access. sendSupportEmail builds a subject and a
 * device report from the stored user and hands them to the view.
 */
package unnamed

import android.os.Build
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.Query
import com.google.firebase.database.ValueEventListener
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.databind.SerializationFeature
import java.io.IOException
import javax.inject.Inject

class HelpContentPresenter @Inject
constructor(private val helpContentRepository: ContentItemRepository,
            private val userRepository: UserRepository,
            private val menuAccessRepository: MenuAccessRepository,
            private val preferencesManager: PreferencesManager,
            private val helpView: HelpView,
            private val firebaseUtility: FirebaseUtility) :
    HelpContentPresenterContract {

    override fun saveHelpContent(helpContentModel: MediaItem) {
        // Every item is stored with isNew set to 0, whatever the caller set.
        helpContentModel.isNew = 0
        helpContentRepository.insert(helpContentModel)
    }

    // Content under client id "-1" is fetched for every client. Content for the stored CLIENT_ID
    // is fetched as well. Each call reads its location once, so the four results are saved
    // independently.
    override fun fetchHelpContent(): Unit {
        fetchFromFirebase("-1", "video")
        fetchFromFirebase("-1", "applink")
        fetchFromFirebase(getIntValue("CLIENT_ID").toString(), "video")
        fetchFromFirebase(getIntValue("CLIENT_ID").toString(), "applink")
    }

    fun fetchFromFirebase(clientID: String, contentType: String) {
        try {
            // For client 12 and type video the path is helper/video/12. The catch only covers
            // building the reference and registering the listener, not the later callback.
            val ref: Query = firebaseUtility.getFireBaseDatabase().getReference()
                                .child("helper").child(contentType).child(clientID)

            ref.addValueEventListener(object : ValueEventListener {
                override fun onCancelled(databaseError: DatabaseError) {
                    // Errors are ignored.
                }

                override fun onDataChange(dataSnapshot: DataSnapshot) {
                    // The listener goes after the first snapshot, so each fetch reads once.
                    ref.removeEventListener(this)
                    // The snapshot is read as child key to JSON string; an empty node gives null,
                    // which parseAndSaveContent skips without notifying the view.
                    val map = dataSnapshot.getValue() as HashMap<String, String>?
                    parseAndSaveContent(map, contentType)
                }
            })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun getIntValue(key: String): Int {
        return preferencesManager.getInt(key)
    }

    override fun getStringValue(key: String): String {
        return preferencesManager.getString(key)
    }

    override fun getSupportEmail(defVal: String): String {
        var support_email = defVal
        if (preferencesManager.hasKey("supportEmailAddress"))
            // Trims leading and trailing characters up to and including space, so control
            // characters go too; defVal is returned only when the key is absent.
            support_email = preferencesManager.getString("supportEmailAddress").trim { it <= ' ' }
        return support_email
    }

    private fun parseAndSaveContent(map: HashMap<String, String>?, key: String) {
        if (map != null) {
            val insideHelpIdList = ArrayList<MediaItem>()
            val mapper = ObjectMapper()
            mapper.enable(SerializationFeature.INDENT_OUTPUT)
            mapper.setSerializationInclusion(JsonInclude.Include.NON_NULL)
            // Each map key becomes the item's key and the key argument becomes its contentType; an
            // entry that fails to parse is printed and skipped, and the loop goes on.
            for (str_key in map.keys) {
                var insideHelpContent: MediaItem? = null
                try {
                    insideHelpContent = mapper.readValue(map[str_key], MediaItem::class.java)
                    insideHelpContent!!.key = str_key

                    insideHelpContent.contentType = key
                    insideHelpIdList.add(insideHelpContent)
                } catch (e: IOException) {
                    e.printStackTrace()
                }

            }

            // Items whose key is already stored for this content type are kept as stored, not inserted.
            val tempkeyUidList = helpContentRepository.findByContentType(key)!!
            // When nothing is stored for this type, every parsed item is inserted unchecked.
            if (tempkeyUidList.isNotEmpty()) {
                val finalInsideHelpIdList = ArrayList<MediaItem>()
                for (i in insideHelpIdList.indices) {
                    // With stored keys a and b and parsed keys b and c, only c is inserted.
                    if (!tempkeyUidList.contains(insideHelpIdList[i].key)) {
                        finalInsideHelpIdList.add(insideHelpIdList[i])
                    }
                }
                helpContentRepository.insertAll(finalInsideHelpIdList)
            } else {
                helpContentRepository.insertAll(insideHelpIdList)
            }
            // Called after every non-null snapshot, even when nothing new was inserted.
            helpView.onDataChanged()
        }
    }
    override fun sendSupportEmail(supportMail: String) {
        val userModel = userRepository.getUser()
        // With no stored user, no email is sent.
        if(userModel != null) {
            // For client id 7 and user name x the subject is Ref: #007|x, since the id is appended
            // after the literal #00.
            val subject = "Ref: #00" + userModel?.clientId + "|" + userModel.userName
            val body = "Device Info :\n" +
                " BRAND : " + Build.BRAND + "\n" +
                " MODEL : " + Build.MODEL + "\n" +
                " DEVICE : " + Build.DEVICE + "\n" +
                " SDK  : " + Build.VERSION.SDK_INT + "\n" +
                " BASE_OS  : " + Build.VERSION.BASE_OS + "\n" +
                " PRODUCT : " + Build.PRODUCT + "\n" +
                " Driver app : 5.9.9 555\n" +
                " uid  : " + userModel.userId
            helpView.sendEmail(supportMail, subject, body)
        }
    }
    override fun getHelpList(): List<MediaItem> {
        // Throws if the repository returns null; getHelpContentList returns the same list.
        return helpContentRepository.getAll()!!
    }

    override fun isChatAllowed(): Boolean {
        return menuAccessRepository.hasAccess("ALLOWCHAT")
    }
    override fun getHelpContentList(): List<MediaItem> {
        return helpContentRepository.getAll()!!
    }
}
