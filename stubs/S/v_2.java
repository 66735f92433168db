// Stand-in for the minified Media3 media item's request metadata.
package S;

public final class v_2 {
    public static final v_2 a = new v_2();
}
