// Stand-in for RecyclerView: a ViewGroup with its recycler, state and child helper that lays nothing out.
package androidx.recyclerview.widget;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

public class RecyclerView extends ViewGroup {
    public final c1.A_2 j = new c1.A_2();
    public final c1.D_2 g0 = new c1.D_2();
    public final N0.k_2 m = new N0.k_2(this);
    public final Rect p = new Rect();

    public RecyclerView(Context context) {
        super(context);
    }

    /** Smooth scroll; the stand-in scrolls by dx, dy at once. */
    public void r(int dx, int dy) {
        scrollBy(dx, dy);
    }

    /** The child's holder, which the layout params carry. */
    public static Object j(View child) {
        return child.getLayoutParams();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
    }
}
