/*
 * Value object for the result of a save. Equality compares savedImage and saved together. Because
 * SavedImage compares only paths, two states with the same path and flag are equal even when their
 * uris differ, so a holder that skips equal values would not emit the second one.
 */
package photoeditor.state;

import model.SavedImage;

/** What the editor screen shows after a save: the saved image and whether saving succeeded. */
public final class EditorScreenState {
    public final SavedImage savedImage;
    public final boolean saved;

    public EditorScreenState(SavedImage savedImage, boolean saved) {
        this.savedImage = savedImage;
        this.saved = saved;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof EditorScreenState)) {
            return false;
        }
        EditorScreenState other = (EditorScreenState) o;
        return java.util.Objects.equals(savedImage, other.savedImage) && saved == other.saved;
    }

    @Override
    public int hashCode() {
        // The hash is built from the same two fields as equals, which keeps equal states in the
        // same hash bucket.
        return java.util.Objects.hash(savedImage, saved);
    }

    @Override
    public String toString() {
        return "EditorScreenState(savedImage=" + savedImage + ", saved=" + saved + ")";
    }
}
