// Stand-in for the minified Media3 utilities.
package V;

public final class D_2 {

    /** Microseconds to milliseconds, keeping the unset value. */
    public static long P(long us) {
        return us == -9223372036854775807L ? us : us / 1000;
    }
}
