// Stand-in for the minified Media3 media period id.
package j0;

public final class b_2 {
    public Object a;
    public int b = -1;
    public int c = -1;
}
