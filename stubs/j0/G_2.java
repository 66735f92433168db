// Stand-in for the minified Media3 progressive media source.
package j0;

public final class G_2 extends a_2 {
    public final q0.q_2 b;

    public G_2(S.x_2 item, B0.b_2 data, q0.q_2 b, c0.h_2 drm, L0.k_2 policy, int intervalBytes) {
        this.b = b;
    }
}
