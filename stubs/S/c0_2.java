// Stand-in for the minified Media3 video size.
package S;

public final class c0_2 {
    public final int a;
    public final int b;
    /** Pixel width to height ratio. */
    public final float c;

    public c0_2(int a, int b, float c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
