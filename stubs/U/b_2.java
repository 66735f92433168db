// Stand-in for the minified Media3 cue.
package U;

public final class b_2 {
    public final CharSequence a;

    public b_2(CharSequence a) {
        this.a = a;
    }
}
