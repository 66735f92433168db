// Stand-in for the minified Guava empty immutable list.
package K1;

import java.util.Collections;
import java.util.List;

public final class q_2 {
    public static final List j = Collections.emptyList();
}
