// Stand-in for the minified RecyclerView styleable: the app's own R.styleable.RecyclerView.
package b1;

public final class a_2 {
    public static final int[] a = com.telmevex.atv.R.styleable.RecyclerView;
}
