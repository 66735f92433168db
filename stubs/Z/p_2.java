// Stand-in for the minified Media3 player builder.
package Z;

import android.content.Context;

public final class p_2 {
    /** Set once a player is built. */
    public boolean q;

    public p_2(Context context, n renderers) {
    }
}
