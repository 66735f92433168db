// Stand-in for the minified Kotlin runtime's empty list.
package x1;

import java.util.Collections;
import java.util.List;

public final class S_2 {
    public static final List n = Collections.emptyList();
}
