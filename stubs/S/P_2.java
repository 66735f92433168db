// Stand-in for the minified Media3 timeline period.
package S;

public final class P_2 {

    /** Duration of an ad in µs; unset in the stand-in. */
    public long a(int group, int ad) {
        return -9223372036854775807L;
    }
}
