package c1;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public abstract class u_2 {
    public RecyclerView b;
    /**
     * Child helper taken from the RecyclerView's m field; o returns null and p returns zero while
     * it is null.
     */
    public N0.k_2 a;

    public boolean e;

    /**
     * Width of the attached RecyclerView, set in {@link #I(RecyclerView)}.
     */
    public int f;
    /**
     * Height captured in I, zero after detaching; G uses it for the bottom viewport edge.
     */
    public int g;

    /**
     * c and d each wrap their own t_2 bound to this manager, built with 0 and 1 respectively.
     */
    public final B0.b_2 c;
    public final B0.b_2 d;

    public u_2() {
        final t_2 horizontalCallback =
                new t_2(this, 0);
        final t_2 verticalCallback =
                new t_2(this, 1);
        c = new B0.b_2(horizontalCallback);
        d = new B0.b_2(verticalCallback);
        e = false;
    }

    /** Picks a size that honours the given measure spec. */
    public static int e(int spec, int desired, int min) {
        final int mode = View.MeasureSpec.getMode(spec);
        final int size = View.MeasureSpec.getSize(spec);
        // Example: AT_MOST 100 with desired 80 and min 120 gives min(100, 120) = 100, UNSPECIFIED
        // with the same inputs gives 120, and EXACTLY returns the spec size whatever desired and
        // min are.
        switch (mode) {
            case View.MeasureSpec.EXACTLY:
                return size;
            case View.MeasureSpec.AT_MOST:
                return Math.min(size, Math.max(desired, min));
            case View.MeasureSpec.UNSPECIFIED:
            default:
                return Math.max(desired, min);
        }
    }

    public static void v(View view) {
        ((v_2) view.getLayoutParams()).getClass();
        throw null;
    }

    /**
     * Reads integers at indices 0 and 9 into b and c, defaulting to 1, and booleans at indices 8
     * and 10 into d and e, defaulting to false.
     */
    public static l_2 w(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        l_2 properties = new l_2(1);
        TypedArray a = context.obtainStyledAttributes(attrs, b1.a_2.a, defStyleAttr, defStyleRes);
        properties.b = a.getInt(0, 1);
        properties.c = a.getInt(9, 1);
        properties.d = a.getBoolean(8, false);
        properties.e = a.getBoolean(10, false);
        // The TypedArray goes back to the system pool here, so no reads may follow.
        a.recycle();
        return properties;
    }

    public void A(AccessibilityEvent event) {
        RecyclerView recyclerView = b;
        A_2 recycler = recyclerView.j;
        D_2 state = recyclerView.g0;
        if (recyclerView != null && event != null) {
            event.setScrollable(recyclerView.canScrollVertically(1) || b.canScrollVertically(-1)
                    || b.canScrollHorizontally(-1) || b.canScrollHorizontally(1));
        }
    }

    public void D(int state) {}

    public final void E() {
        int last = p() - 1;
        if (last >= 0) {
            View view = o(last);
            RecyclerView.j(view);
            throw null;
        }
    }

    public final void F(A_2 recycler) {
        ArrayList scrap = recycler.a;
        int size = scrap.size();
        int last = size - 1;
        if (last >= 0) {
            throw B.h_2.b(last, scrap);
        }
        scrap.clear();
        if (size > 0) {
            b.invalidate();
        }
    }

    /**
     * Returns true only when it issued a scroll. rect is in the child's coordinates; the method
     * computes the (dx, dy) that brings it into the padded f by g viewport, then scrolls at once
     * or passes the distance to the parent's r.
     */
    public final boolean G(RecyclerView parent,
                           View child, Rect rect, boolean immediate,
                           boolean focusedChildVisible
    ) {
        int parentLeft = s();
        int parentTop = u();
        int parentRight = f - t();
        int parentBottom = g - r();
        int childLeft = child.getLeft()
                + rect.left - child.getScrollX();
        int childTop = child.getTop()
                + rect.top - child.getScrollY();
        int childRight = childLeft + rect.width();
        int childBottom = childTop + rect.height();

        // Overshoot per side: left and top are zero or negative, right and bottom zero or
        // positive, and each is zero when that edge is inside.
        int offScreenLeft = Math.min(0, childLeft - parentLeft);
        int offScreenTop = Math.min(0, childTop - parentTop);
        int offScreenRight = Math.max(0, childRight - parentRight);
        int offScreenBottom = Math.max(0, childBottom - parentBottom);

        // Favor the "start" layout direction over the end when bringing one side or the other
        // of a large rect into view. If we decide to bring in end because start is already
        // visible, limit the scroll such that start won't go out of bounds.
        int dx;
        if (b.getLayoutDirection() == RecyclerView.LAYOUT_DIRECTION_RTL) {
            dx = offScreenRight != 0 ? offScreenRight
                    : Math.max(offScreenLeft, childRight - parentRight);
        } else {
            // Left to right example with parent edges 10 and 90: a rect from 50 to 130 gives
            // offScreenRight 40 and dx = min(40, 40) = 40; a rect from 30 to 150 gives min(20, 60)
            // = 20, so its left edge stops at the padding instead of scrolling off.
            dx = offScreenLeft != 0 ? offScreenLeft
                    : Math.min(childLeft - parentLeft, offScreenRight);
        }

        // Favor bringing the top into view over the bottom. If top is already visible and
        // we should scroll to make bottom visible, make sure top does not go out of bounds.
        int dy = offScreenTop != 0 ? offScreenTop
                : Math.min(childTop - parentTop, offScreenBottom);

        // With this flag the scroll is refused when nothing has focus, or when the move would
        // carry the focused child's decorated bounds wholly outside the viewport.
        if (focusedChildVisible) {
            final View focusedChild = parent.getFocusedChild();
            if (focusedChild == null) {
                return false;
            }
            int focusedLeft = s();
            int focusedTop = u();
            int focusedRight = f - t();
            int focusedBottom = g - r();

            // Bounds of the focused child including its decor insets and margins.
            Rect bounds = b.p;
            // The focused child's params must be a v_2, whose a rect holds the decor insets; b.p
            // is a shared scratch rect overwritten on each call.
            v_2 lp = (v_2) focusedChild.getLayoutParams();
            Rect insets = lp.a;
            bounds.set(focusedChild.getLeft() - insets.left - lp.leftMargin,
                    focusedChild.getTop() - insets.top - lp.topMargin,
                    focusedChild.getRight() + insets.right + lp.rightMargin,
                    focusedChild.getBottom() + insets.bottom + lp.bottomMargin);

            // Don't scroll if the focused child would leave the visible area.
            if (bounds.left - dx >= focusedRight || bounds.right - dx <= focusedLeft
                    || bounds.top - dy >= focusedBottom || bounds.bottom - dy <= focusedTop) {
                return false;
            }
        }

        if (dx != 0 || dy != 0) {
            if (immediate) {
                parent.scrollBy(dx, dy);
            } else {
                parent.r(dx, dy);
            }
            return true;
        }

        return false;
    }

    public final void H() {
        if (b != null) {
            b.requestLayout();
        }
    }

    public final void I(RecyclerView recyclerView) {
        // Detaching clears all four fields, so padding getters and p give zero and o gives null;
        // attaching snapshots the current width and height.
        if (recyclerView == null) {
            b = null;
            a = null;
            f = 0;
            g = 0;
        } else {
            b = recyclerView;
            a = recyclerView.m;
            f = recyclerView.getWidth();
            g = recyclerView.getHeight();
        }
    }

    public boolean d(v_2 lp) {
        return lp != null;
    }

    public v_2 m(Context context, AttributeSet attrs) {
        return new v_2(context, attrs);
    }

    public v_2 n(ViewGroup.LayoutParams lp) {
        // The most specific type is tested first, so a v_2 is copied as a v_2 and margin params
        // keep their margins.
        if (lp instanceof v_2) {
            return new v_2((v_2) lp);
        } else if (lp instanceof ViewGroup.MarginLayoutParams) {
            return new v_2((ViewGroup.MarginLayoutParams) lp);
        } else {
            return new v_2(lp);
        }
    }

    /**
     * Maps a position among the helper's visible children to a raw child index: i starts at
     * position and moves by the gap between position and i - hiddenViews.p(i) until the gap is
     * zero, then steps past indices for which hiddenViews.q is true.
     */
    public final View o(int position) {
        N0.k_2 childHelper = this.a;
        if (childHelper != null) {
            b_2 hiddenViews = childHelper.l;
            int offset = -1;
            if (position >= 0) {
                int limit = childHelper.k.j.getChildCount();
                for (int i = position; i < limit; i += offset) {
                    int diff = position - (i - hiddenViews.p(i));
                    if (diff != 0) {
                        offset = diff;
                    } else {
                        while (hiddenViews.q(i)) {
                            i++;
                        }
                        return childHelper.k.j.getChildAt(i);
                    }
                }
            }
            return childHelper.k.j.getChildAt(-1);
        }
        return null;
    }

    public final int p() {
        N0.k_2 childHelper = this.a;
        if (childHelper != null) {
            // Raw child count of the helper's view minus the size of its m collection; zero while
            // detached.
            return childHelper.k.j.getChildCount() - childHelper.m.size();
        }
        return 0;
    }

    public int q(A_2 recycler, D_2 state) {
        return 1;
    }

    public final int r() {
        return b != null ? b.getPaddingBottom() : 0;
    }

    public final int s() {
        return b != null ? b.getPaddingLeft() : 0;
    }

    public final int t() {
        return b != null ? b.getPaddingRight() : 0;
    }

    public final int u() {
        return b != null ? b.getPaddingTop() : 0;
    }

    public int x(A_2 recycler, D_2 state) {
        return 1;
    }

    public abstract void B(Parcelable state);

    public abstract Parcelable C();

    public abstract void a(String message);

    public abstract boolean b();

    public abstract boolean c();

    public abstract int f(D_2 state);

    public abstract void g(D_2 state);

    public abstract int h(D_2 state);

    public abstract int i(D_2 state);

    public abstract void j(D_2 state);

    public abstract int k(D_2 state);

    public abstract v_2 l();

    public abstract boolean y();

    public abstract void z(RecyclerView recyclerView);
}
