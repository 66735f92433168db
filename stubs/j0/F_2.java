// Stand-in for the minified Media3 progressive media source factory.
package j0;

public final class F_2 {
    public final B0.b_2 a;
    public final q0.q_2 b;
    public c0.g_2 c = new c0.g_2();
    public L0.k_2 d = new L0.k_2();
    public int e;

    public F_2(B0.b_2 a, q0.q_2 b) {
        this.a = a;
        this.b = b;
    }
}
