// Stands for the media player's Bundleable (shrunk): a value that its Creator rebuilds from a Bundle.
package j1;

import android.os.Bundle;

public interface i_2 {

    /** Bundleable.Creator. */
    interface a_2 {
        i_2 fromBundle(Bundle bundle);
    }
}
