package c1;

/** The state of a RecyclerView, handed to its layout manager. */
public final class D_2 {
}
