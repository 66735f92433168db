// Stand-in for the minified Media3 cue group.
package U;

import java.util.List;

public final class c_2 {
    public final List<b_2> a;

    public c_2(List<b_2> a) {
        this.a = a;
    }
}
