// Stand-in for the minified Media3 HTTP status error.
package X;

import java.io.IOException;

public final class u_2 extends IOException {
    /** HTTP status. */
    public final int m;

    public u_2(int m) {
        super("Response code: " + m);
        this.m = m;
    }
}
