// Stand-in for the minified Media3 decoder counters.
package Z;

public final class g_2 {
    /** Rendered frames. */
    public int e;
    /** Dropped frames. */
    public int g;
}
