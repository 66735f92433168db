// Stand-in for the minified Media3 media item.
package S;

public final class x_2 {

    public x_2(String id, r_2 clipping, u_2 local, t_2 live, A_2 metadata, v_2 request) {
    }
}
