// Stand-in for the minified Media3 DRM session manager provider.
package c0;

public final class g_2 {

    public h_2 a(S.x_2 item) {
        return h_2.a;
    }
}
