// Stand-in for the minified Media3 player: it keeps its sources, state, speed and clock, and decodes nothing.
package Z;

import android.os.Looper;
import android.os.SystemClock;
import android.view.Surface;
import android.view.SurfaceHolder;

import java.util.ArrayList;
import java.util.List;

public final class D_2 extends S.e_2 implements r_2 {
    public final V.q_2<S.K_2> l = new V.q_2<>();
    /** Track selector. */
    public final m0.q_2 h = new m0.q_2();
    /** Playback info. */
    public final j_2 Z_3 = new j_2();
    public final S.P_2 n = new S.P_2();
    public final S.Q_2 a = new S.Q_2();
    public final SurfaceHolder.Callback u = new SurfaceHolder.Callback() {
        @Override
        public void surfaceCreated(SurfaceHolder holder) {
        }

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {
        }
    };
    /** The holder whose callback is u. */
    public SurfaceHolder N;
    public boolean O;
    /** Video decoder counters, and the video and audio formats: null while nothing decodes. */
    public g_2 R;
    public S.n J;
    public S.n K_3;
    /** The sources given to E. */
    public final List<j0.a_2> k = new ArrayList<>();
    private final Looper hilo = Looper.myLooper();
    private boolean jugar;
    private float velocidad = 1f;
    /** Position in ms at the time desde. */
    private long base;
    private long desde;

    public D_2(p_2 builder) {
    }

    /** Removes a listener. */
    public void A(S.K_2 listener) {
        l.b.remove(listener);
    }

    /** Sets the sources and the start; the unset position starts at 0. */
    public void E(List<j0.a_2> sources, int index, long posMs, boolean reset) {
        k.clear();
        k.addAll(sources);
        h(posMs, index);
    }

    /** Play when ready. */
    public void F(boolean play) {
        fijar();
        jugar = play;
    }

    public boolean s() {
        return jugar;
    }

    /** Prepare. */
    public void y() {
        estado(3);
    }

    /** Stop. */
    public void I() {
        estado(1);
    }

    /** Clears the sources. */
    public void a() {
        k.clear();
    }

    /** Release. */
    public void z() {
        estado(1);
        l.b.clear();
    }

    /** Seeks to posMs; the unset value is the default position, 0. */
    public void h(long posMs, int index) {
        base = posMs == -9223372036854775807L ? 0 : posMs;
        desde = SystemClock.uptimeMillis();
    }

    /** The position in ms, moving on with the clock while ready and playing. */
    public long o() {
        if (Z_3.e != 3 || !jugar) return base;
        return base + (long) ((SystemClock.uptimeMillis() - desde) * velocidad);
    }

    /** The window index. */
    public int n() {
        return 0;
    }

    @Override
    public void i(float speed) {
        fijar();
        velocidad = speed;
    }

    /** Gives the track selector new parameters. */
    public void G(m0.j_2 parameters) {
        h.a = parameters;
    }

    public S.T_2 q() {
        return Z_3.a;
    }

    /** Whether an ad plays. */
    public boolean u() {
        return false;
    }

    /** Drops the surface callback from the old holder. */
    public void C() {
        if (N != null) N.removeCallback(u);
        N = null;
    }

    /** The video output; nothing is drawn. */
    public void H(Surface surface) {
    }

    /** The surface size; nothing is drawn. */
    public void x(int width, int height) {
    }

    /** The thread check. */
    public void N() {
        if (Looper.myLooper() != hilo) throw new IllegalStateException("Player is accessed on the wrong thread");
    }

    private void fijar() {
        base = o();
        desde = SystemClock.uptimeMillis();
    }

    private void estado(int e) {
        fijar();
        Z_3.e = e;
        for (S.K_2 oyente : l.b) oyente.onPlaybackStateChanged(e);
    }
}
