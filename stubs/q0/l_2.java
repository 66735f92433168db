// Stand-in for the minified Media3 default extractors factory; its one extractor is the TS one.
package q0;

public final class l_2 implements q_2 {
    public int k;
    public boolean j;

    @Override
    public n[] createExtractors() {
        return new n[] {new W0.E_2()};
    }
}
