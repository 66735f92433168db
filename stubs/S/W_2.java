// Stand-in for the minified Media3 track group.
package S;

public final class W_2 {
    /** Type: 1 audio, 2 video, 3 text. */
    public final int c;
    public final n[] d;

    public W_2(int c, n... d) {
        this.c = c;
        this.d = d;
    }
}
