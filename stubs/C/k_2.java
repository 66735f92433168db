// Stand-in for the minified child helper callback over a RecyclerView.
package C;

import androidx.recyclerview.widget.RecyclerView;

public final class k_2 {
    public final RecyclerView j;

    public k_2(RecyclerView j) {
        this.j = j;
    }
}
