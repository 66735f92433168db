// Stand-in for the minified Media3 assertions.
package V;

public final class o_2 {

    public static void g(boolean expression) {
        if (!expression) throw new IllegalStateException();
    }
}
