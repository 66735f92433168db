// Stand-in for the minified Media3 playback info.
package Z;

public final class j_2 {
    /** State: 1 idle, 2 buffering, 3 ready, 4 ended. */
    public int e = 1;
    /** Playback suppression reason. */
    public int n;
    public final S.T_2 a = new S.T_2();
    public final j0.b_2 b = new j0.b_2();
}
