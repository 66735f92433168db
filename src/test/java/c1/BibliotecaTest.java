/*
 * Robolectric tests that drive the layout-manager base u_2 through a minimal subclass attached to
 * a 100 by 100 RecyclerView with one 10 by 10 child at the origin. Setup fixes those sizes before
 * each test, and smooth scrolls are recorded in an array rather than run. Other tests cover u_2's
 * static helpers, its layout params and c2.c_2.Y.
 */
package c1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.telmevex.atv.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BibliotecaTest {

    /** The caller's part: the least subclass of u_2. */
    static final class Lista extends u_2 {
        @Override public void B(Parcelable state) {}
        @Override public Parcelable C() { return null; }
        @Override public void a(String message) {}
        @Override public boolean b() { return true; }
        @Override public boolean c() { return true; }
        @Override public int f(D_2 state) { return 0; }
        @Override public void g(D_2 state) {}
        @Override public int h(D_2 state) { return 0; }
        @Override public int i(D_2 state) { return 0; }
        @Override public void j(D_2 state) {}
        @Override public int k(D_2 state) { return 0; }
        @Override public v_2 l() { return new v_2(new ViewGroup.LayoutParams(-2, -2)); }
        @Override public boolean y() { return false; }
        @Override public void z(RecyclerView recyclerView) {}
    }

    private Activity act;
    private final Lista lm = new Lista();
    private final int[] suave = new int[2];
    private RecyclerView rv;
    private View hijo;

    @Before
    public void crear() {
        act = Robolectric.setupActivity(Activity.class);
        // Records r calls in suave instead of scrolling, and reports a vertical range of 200,
        // twice the height; j17 expects events from this view to be scrollable and from a fresh
        // RecyclerView not.
        rv = new RecyclerView(act) {
            @Override
            public void r(int dx, int dy) {
                suave[0] = dx;
                suave[1] = dy;
            }

            @Override
            protected int computeVerticalScrollRange() {
                return 200;
            }
        };
        hijo = new View(act);
        hijo.setLayoutParams(new v_2(new ViewGroup.LayoutParams(10, 10)));
        rv.addView(hijo);
        // Exact measure and layout fix the size at 100 by 100, and the scroll amounts expected by
        // the G tests are worked out from the child at 0..10 on both axes.
        act.setContentView(rv, new ViewGroup.LayoutParams(100, 100));
        rv.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 100, 100);
        hijo.layout(0, 0, 10, 10);
        // Attached after layout, since j16 expects the manager's f and g to read that 100.
        lm.I(rv);
    }

    private static int spec(int size, int mode) {
        return View.MeasureSpec.makeMeasureSpec(size, mode);
    }

    /**
     * EXACTLY gives the spec's 100. AT_MOST takes the larger of desired and minimum, capped at
     * 100, so 150 and 200 give 100 while 10 and 20 give 20. UNSPECIFIED takes the larger, 150.
     */
    @Test
    public void j13EligeElTamanoSegunLaMedida() {
        assertEquals(100, u_2.e(spec(100, View.MeasureSpec.EXACTLY), 150, 200));
        assertEquals(100, u_2.e(spec(100, View.MeasureSpec.AT_MOST), 150, 200));
        assertEquals(20, u_2.e(spec(100, View.MeasureSpec.AT_MOST), 10, 20));
        assertEquals(150, u_2.e(spec(100, View.MeasureSpec.UNSPECIFIED), 150, 20));
    }

    /**
     * The value horizontal reads as orientation 0, and an empty attribute set gives the defaults
     * 1, 1, false, false.
     */
    @Test
    public void j14LeeLasPropiedadesDelXml() {
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(android.R.attr.orientation, "horizontal")
                .addAttribute(R.attr.spanCount, "3")
                .addAttribute(R.attr.reverseLayout, "true")
                .addAttribute(R.attr.stackFromEnd, "true").build();
        l_2 p = u_2.w(act, attrs, 0, 0);
        assertEquals("0 3 true true", p.b + " " + p.c + " " + p.d + " " + p.e);
        p = u_2.w(act, Robolectric.buildAttributeSet().build(), 0, 0);
        assertEquals("1 1 false false", p.b + " " + p.c + " " + p.d + " " + p.e);
    }

    /**
     * For the child at 0 in a 100-wide parent, 80..130 overflows right by 30 and is scrolled at
     * once. 10..130 is wider than the parent, so dx is the smaller of 10 and 30, and top -5 gives
     * dy -5. Horizontal -20..50 with vertical 20..130 gives -20 and min(20, 30) = 20. A fully
     * visible rect returns false. In RTL the right side wins: -20..90 gives max(-20, -10) = -10,
     * and -50..130 gives 30.
     */
    @Test
    public void j15DesplazaParaMostrarElRectangulo() {
        assertTrue(lm.G(rv, hijo, new Rect(80, 0, 130, 10), true, false));
        assertEquals(30, rv.getScrollX());
        assertTrue(lm.G(rv, hijo, new Rect(10, -5, 130, 10), false, false));
        assertEquals("10 -5", suave[0] + " " + suave[1]);
        assertTrue(lm.G(rv, hijo, new Rect(-20, 20, 50, 130), false, false));
        assertEquals("-20 20", suave[0] + " " + suave[1]);
        assertFalse(lm.G(rv, hijo, new Rect(0, 0, 10, 10), false, false));

        rv.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        assertTrue(lm.G(rv, hijo, new Rect(-20, 0, 90, 10), false, false));
        assertEquals(-10, suave[0]);
        assertTrue(lm.G(rv, hijo, new Rect(-50, 0, 130, 10), false, false));
        assertEquals(30, suave[0]);
    }

    /**
     * With the last argument true, the scroll is refused when no child has focus, or when dx 30
     * would move the focused child at 0..10 out of view. Laid out at 50..60, rect 40..60 spans
     * 90..110, so dx is 10 and the child stays visible at 40..50.
     */
    @Test
    public void j15NoDesplazaSiElFocoQuedariaFuera() {
        assertFalse(lm.G(rv, hijo, new Rect(80, 0, 130, 10), false, true));
        hijo.setFocusable(true);
        hijo.requestFocus();
        assertFalse(lm.G(rv, hijo, new Rect(80, 0, 130, 10), false, true));
        hijo.layout(50, 0, 60, 10);
        assertTrue(lm.G(rv, hijo, new Rect(40, 0, 60, 10), false, true));
        assertEquals(10, suave[0]);
    }

    /**
     * H requests a layout. Child 1 is marked hidden in both the bit set and the list, so p counts
     * 3 of 4 and o(1) is the third view; out-of-range indexes give null. The padding getters s, u,
     * t, r read left, top, right and bottom.
     */
    @Test
    public void j16UneYRecorreLosHijosVisibles() {
        assertFalse(rv.isLayoutRequested());
        lm.H();
        assertTrue(rv.isLayoutRequested());
        View[] hijos = {hijo, new View(act), new View(act), new View(act)};
        for (int i = 1; i < 4; i++) rv.addView(hijos[i]);
        rv.m.l.a.set(1);
        rv.m.m.add(hijos[1]);
        assertEquals(3, lm.p());
        assertSame(hijos[0], lm.o(0));
        assertSame(hijos[2], lm.o(1));
        assertSame(hijos[3], lm.o(2));
        assertNull(lm.o(3));
        assertNull(lm.o(-1));
        rv.setPadding(1, 2, 3, 4);
        assertEquals("1 2 3 4", lm.s() + " " + lm.u() + " " + lm.t() + " " + lm.r());
        assertEquals("100 100", lm.f + " " + lm.g);

        // Once detached, all sizes, paddings and counts read 0, o gives null, and H must not
        // throw.
        lm.I(null);
        assertEquals("0 0 0 0 0 0 0", lm.s() + " " + lm.u() + " " + lm.t() + " " + lm.r() + " " + lm.p() + " " + lm.f + " " + lm.g);
        assertNull(lm.o(0));
        lm.H();
    }

    @Test
    public void j17MarcaElEventoDesplazable() {
        AccessibilityEvent evento = AccessibilityEvent.obtain();
        lm.A(evento);
        assertTrue(evento.isScrollable());
        lm.I(new RecyclerView(act));
        lm.A(evento);
        assertFalse(evento.isScrollable());
    }

    /**
     * d rejects null and accepts the manager's own params. n keeps the width, height and all four
     * margins of margin params, and the width of plain LayoutParams.
     */
    @Test
    public void j18CompruebaYCreaParametros() {
        assertFalse(lm.d(null));
        assertTrue(lm.d(lm.l()));
        v_2 xml = lm.m(act, Robolectric.buildAttributeSet()
                .addAttribute(android.R.attr.layout_width, "12px")
                .addAttribute(android.R.attr.layout_height, "34px").build());
        assertEquals("12 34", xml.width + " " + xml.height);
        ViewGroup.MarginLayoutParams margenes = new ViewGroup.MarginLayoutParams(5, 6);
        margenes.setMargins(1, 2, 3, 4);
        v_2 copia = lm.n(margenes);
        assertEquals("5 6 1 2 3 4", copia.width + " " + copia.height + " " + copia.leftMargin + " "
                + copia.topMargin + " " + copia.rightMargin + " " + copia.bottomMargin);
        v_2 otra = lm.n(copia);
        assertEquals(3, otra.rightMargin);
        assertEquals(7, lm.n(new FrameLayout.LayoutParams(7, 8)).width);
        assertEquals(9, lm.n(new ViewGroup.LayoutParams(9, 8)).width);
    }

    /**
     * F passes while the recycler's scrap list a is empty and throws IllegalStateException once it
     * holds a view. q and x both give 1, and E must run with no view attached.
     */
    @Test
    public void j19ComoEstaEscrito() {
        lm.F(rv.j);
        rv.j.a.add(hijo);
        assertThrows(IllegalStateException.class, () -> lm.F(rv.j));
        assertEquals("1 1", lm.q(rv.j, rv.g0) + " " + lm.x(rv.j, rv.g0));
        lm.I(null);
        lm.E();
    }

    /**
     * Y gives the shared K1.q_2.j for an empty iterable and an equal list otherwise; with several
     * elements that list is an ArrayList in iteration order.
     */
    @Test
    public void j20CopiaElIterable() {
        assertSame(K1.q_2.j, c2.c_2.Y(() -> new ArrayList<>().iterator()));
        assertEquals(List.of("a"), c2.c_2.Y(() -> List.of("a").iterator()));
        List varios = c2.c_2.Y(() -> List.of("a", "b", "c").iterator());
        assertTrue(varios instanceof ArrayList);
        assertEquals(List.of("a", "b", "c"), varios);
    }
}
