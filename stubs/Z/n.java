// Stand-in for the minified Media3 renderers factory.
package Z;

import android.content.Context;

public final class n {
    public int b;
    public boolean c;
    /** Codec selector. */
    public g0.s_2 e;

    public n(Context context, int mode) {
    }
}
