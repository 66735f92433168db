// Stand-in for the minified Media3 media metadata.
package S;

public final class A_2 {
    public static final A_2 z = new A_2();
}
