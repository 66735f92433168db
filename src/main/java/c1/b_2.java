package c1;

import java.util.BitSet;

/** One bit per child of a RecyclerView, set for the hidden ones. */
public final class b_2 {
    public final BitSet a = new BitSet();

    /** Counts the set bits below i. */
    public int p(int i) {
        return a.get(0, i).cardinality();
    }

    /** Whether bit i is set. */
    public boolean q(int i) {
        return a.get(i);
    }
}
