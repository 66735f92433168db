// Stand-in for the Media3 HLS media source, holding its factory.
package androidx.media3.exoplayer.hls;

/**
 * Its Factory only holds settings; Media3's Factory also creates sources.
 */
public final class HlsMediaSource {

    public static final class Factory {
        public B0.b_2 a;
        public d0.j_2 b;
        public boolean c;
        public e0.p_2 d = new e0.p_2();
        public j0.k_2 f = new j0.k_2();
        public c0.g_2 g = new c0.g_2();
        public L0.k_2 h = new L0.k_2();
        public boolean i;
        public int j;
        public long k;

        public Factory(B0.b_2 a) {
            this.a = a;
        }
    }
}
