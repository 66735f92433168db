// Stand-in for the minified RecyclerView child helper: its callback, the hidden-children bits and the hidden views.
package N0;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public final class k_2 {
    public final C.k_2 k;
    public final c1.b_2 l = new c1.b_2();
    public final ArrayList<View> m = new ArrayList<>();

    public k_2(RecyclerView view) {
        k = new C.k_2(view);
    }
}
