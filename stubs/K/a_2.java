// Stand-in for the minified Media3 clipping configuration builder.
package K;

public final class a_2 {

    public a_2(int flags) {
    }
}
