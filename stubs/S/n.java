// Stand-in for the minified Media3 media format.
package S;

public final class n {
    /** Label. */
    public String b;
    /** Language. */
    public String d;
    /** MIME type. */
    public String n;
    public int u = -1;
    public int v = -1;
    /** Channels. */
    public int C = -1;
}
