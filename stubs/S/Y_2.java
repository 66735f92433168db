// Stand-in for the minified Media3 track group of the tracks.
package S;

public final class Y_2 {
    public final W_2 b;
    /** Support per track: 4 is playable. */
    public final int[] d;
    private final boolean[] e;

    public Y_2(W_2 b, int[] d, boolean[] e) {
        this.b = b;
        this.d = d;
        this.e = e;
    }

    /** Whether any track of the group is selected. */
    public boolean a() {
        for (boolean s : e) if (s) return true;
        return false;
    }
}
