package unnamed;

import android.text.TextUtils;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Hands out the Firebase services the app uses. Once a configuration with its own database URL
 * is set, the realtime database is the one at that URL; until then it is the default one.
 */
@Singleton
public class FirebaseUtility {

    private String databaseUrl;

    @Inject
    public FirebaseUtility() {
    }

    /** Uses the configuration's database URL from now on. */
    public void setFirebaseConfig(AppConfiguration config) {
        databaseUrl = config.getFirebaseDbUrl();
    }

    public void saveConfiguration(AppConfiguration config) {
        setFirebaseConfig(config);
    }

    public FirebaseDatabase getDatabase() {
        if (TextUtils.isEmpty(databaseUrl)) {
            return FirebaseDatabase.getInstance();
        }
        return FirebaseDatabase.getInstance(databaseUrl);
    }

    public FirebaseDatabase getDatabaseInstance() {
        return getDatabase();
    }

    public FirebaseDatabase getFireBaseDatabase() {
        return getDatabase();
    }

    public FirebaseDatabase getFirebaseDatabase() {
        return getDatabase();
    }

    public FirebaseDatabase getDbInstance() {
        return getDatabase();
    }

    public FirebaseAuth getAuth() {
        return FirebaseAuth.getInstance();
    }

    public FirebaseAuth getFirebaseAuth() {
        return getAuth();
    }

    /** The root of the app's Firebase storage bucket. */
    public StorageReference getStorageReference() {
        return FirebaseStorage.getInstance().getReference();
    }

    public FirebaseRemoteConfig getFirebaseRemoteConfig() {
        return FirebaseRemoteConfig.getInstance();
    }
}
