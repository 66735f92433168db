// Stand-in for the minified Media3 track selection parameters builder.
package m0;

import S.U_2;

import java.util.HashMap;
import java.util.Map;

public final class i_2 {
    final Map<Integer, U_2> a = new HashMap<>();
    boolean b;

    /** Copies p; null gives the defaults. */
    public i_2(j_2 p) {
        if (p != null) {
            a.putAll(p.a);
            b = p.b;
        }
    }

    /** Clears the override of a track type. */
    public i_2 a(int type) {
        a.remove(type);
        return this;
    }

    /** Overrides the type of the override's group. */
    public i_2 c(U_2 override) {
        a.put(override.a.c, override);
        return this;
    }

    /** Turns text off or on. */
    public i_2 d(boolean off) {
        b = off;
        return this;
    }
}
