// Stand-in for the minified Media3 media item's local configuration.
package S;

import android.net.Uri;

import java.util.List;

public final class u_2 {
    /** Subtitle entries. */
    public final List c;

    public u_2(Uri uri, List c) {
        this.c = c;
    }
}
