// Stand-in for the minified Media3 track selection override.
package S;

public final class U_2 {
    public final W_2 a;

    public U_2(W_2 a) {
        this.a = a;
    }
}
