package c1;

/** The bounds-check callback of a layout manager: 0 checks horizontally, 1 vertically. */
public final class t_2 {
    public final u_2 a;
    public final int b;

    public t_2(u_2 a, int b) {
        this.a = a;
        this.b = b;
    }
}
