// Stand-in for the minified Media3 media item's clipping configuration.
package S;

public final class r_2 {

    public r_2(K.a_2 builder) {
    }
}
