// Stand-in for the minified Media3 track selector, holding its parameters.
package m0;

public final class q_2 {
    public j_2 a = new j_2(new i_2(null));

    public j_2 c() {
        return a;
    }
}
