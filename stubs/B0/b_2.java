// Stand-in for one minified class with three uses: a layout manager's bounds check, a playlist
// parser factory that keeps the item's subtitle entries, and the data source factory.
package B0;

import android.content.Context;

import java.util.List;

public final class b_2 extends e0.p_2 {
    public c1.t_2 a;
    public e0.p_2 b;
    public List c;
    public Context j;
    public L0.e_2 k_3;

    public b_2() {
    }

    public b_2(c1.t_2 a) {
        this.a = a;
    }

    public b_2(e0.p_2 b, List c) {
        this.b = b;
        this.c = c;
    }
}
