package c1;

/** Layout properties read from XML by u_2.w. */
public final class l_2 {
    public final int a;
    /** Orientation. */
    public int b;
    /** Span count. */
    public int c;
    /** Reverse layout. */
    public boolean d;
    /** Stack from end. */
    public boolean e;

    public l_2(int a) {
        this.a = a;
    }
}
