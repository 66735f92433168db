// Stand-in for the minified RecyclerView error helper.
package B;

import java.util.ArrayList;

public final class h_2 {

    /** The error for a scrap view still left at index. */
    public static IllegalStateException b(int index, ArrayList scrap) {
        return new IllegalStateException("Scrap view " + scrap.get(index) + " at " + index + " was not recycled");
    }
}
