// Part of the stand-in for Cloud Storage for Firebase (com.google.firebase:firebase-storage),
// which Maven Central does not serve: a path in the local storage folder.
package com.google.firebase.storage;

import android.net.Uri;

import java.io.File;

public final class StorageReference {
    private final String path;

    StorageReference(String path) {
        this.path = path;
    }

    public StorageReference child(String pathString) {
        String joined = (path + "/" + pathString).replaceAll("/+", "/");
        if (joined.startsWith("/")) {
            joined = joined.substring(1);
        }
        return new StorageReference(joined);
    }

    public UploadTask putFile(Uri file) {
        return UploadTask.start(this, file);
    }

    File localFile() {
        return new File(FirebaseStorage.folder(), path);
    }

    @Override
    public String toString() {
        return "local-storage:/" + path;
    }
}
