// Stand-in for the minified Media3 DRM session manager.
package c0;

public final class h_2 {
    /** No DRM. */
    public static final h_2 a = new h_2();
}
