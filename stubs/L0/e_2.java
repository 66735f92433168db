// Stand-in for the minified Media3 HTTP data source factory.
package L0;

public final class e_2 {
    /** User agent. */
    public String n;
    /** Allows cross-protocol redirects. */
    public boolean l;
    /** Connect timeout in ms. */
    public int j;
    /** Read timeout in ms. */
    public int k;

    public e_2(int flags) {
    }
}
