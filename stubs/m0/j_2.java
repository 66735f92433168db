// Stand-in for the minified Media3 track selection parameters.
package m0;

import S.U_2;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class j_2 {
    /** Overrides by track type. */
    public final Map<Integer, U_2> a;
    /** Whether text (type 3) is off. */
    public final boolean b;

    public j_2(i_2 builder) {
        a = Collections.unmodifiableMap(new HashMap<>(builder.a));
        b = builder.b;
    }
}
