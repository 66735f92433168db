// Stand-in for the minified Media3 codec info.
package g0;

public final class o_2 {
    public final String a;
    /** Software only. */
    public final boolean h;

    public o_2(String a, boolean h) {
        this.a = a;
        this.h = h;
    }
}
