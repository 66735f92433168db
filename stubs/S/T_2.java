// Stand-in for the minified Media3 timeline; the stand-in player's is always empty.
package S;

public final class T_2 {

    /** Whether the timeline is empty. */
    public boolean p() {
        return true;
    }

    /** Fills the window at index. */
    public Q_2 m(int index, Q_2 window, long offsetUs) {
        return window;
    }

    /** Fills the period of uid. */
    public P_2 g(Object uid, P_2 period) {
        return period;
    }
}
