// Stand-in for the minified Media3 tracks.
package S;

import java.util.List;

public final class Z_2 {
    public final List<Y_2> a;

    public Z_2(List<Y_2> a) {
        this.a = a;
    }
}
