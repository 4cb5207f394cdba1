/*
 * An immutable value holding a saved image's path and uri. equals and hashCode use only the path,
 * so two instances with the same path and different uris are equal and take one slot in a set or
 * map.
 */
package model;

import android.net.Uri;

/** An image written to storage: its file path and uri. */
public final class SavedImage {
    public final String path;
    public final Uri uri;

    public SavedImage(String path, Uri uri) {
        this.path = path;
        this.uri = uri;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof SavedImage && java.util.Objects.equals(path, ((SavedImage) o).path);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hashCode(path);
    }

    @Override
    public String toString() {
        return "SavedImage(path=" + path + ", uri=" + uri + ")";
    }
}
