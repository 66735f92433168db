// Stand-in for the minified Guava one-element immutable list.
package a;

import java.util.Collections;
import java.util.List;

public final class a_2 {

    public static List D(Object element) {
        return Collections.singletonList(element);
    }
}
