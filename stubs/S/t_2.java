// Stand-in for the minified Media3 media item's live configuration.
package S;

public final class t_2 {

    public t_2(s_2 builder) {
    }
}
