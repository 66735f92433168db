// Stand-in for the minified Media3 HLS media source.
package d0;

public final class n extends j0.a_2 {
    public final j_2 b;

    public n(S.x_2 item, B0.b_2 data, j_2 b, j0.k_2 loaders, c0.h_2 drm, L0.k_2 policy, e0.c_2 tracker,
             long offsetMs, boolean chunkless, int metadataType) {
        this.b = b;
    }
}
