// Stand-in for the minified Media3 timeline window.
package S;

public final class Q_2 {
    /** Duration in µs. */
    public long m = -9223372036854775807L;
}
