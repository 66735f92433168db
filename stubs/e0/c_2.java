// Stand-in for the minified Media3 HLS playlist tracker.
package e0;

public final class c_2 {

    public c_2(B0.b_2 data, L0.k_2 policy, p_2 parsers) {
    }
}
