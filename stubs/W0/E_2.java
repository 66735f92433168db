// Stand-in for the minified Media3 TS extractor: it keeps its output and reads nothing.
package W0;

import q0.n;
import q0.o_2;
import q0.p_2;
import q0.z_2;

public final class E_2 implements n {
    /** The output given to init. */
    public p_2 a;

    @Override
    public boolean sniff(o_2 input) {
        return false;
    }

    /** Ends at once: -1 is the end of input. */
    @Override
    public int read(o_2 input, z_2 seekPosition) {
        return -1;
    }

    @Override
    public void init(p_2 output) {
        a = output;
    }

    @Override
    public void seek(long position, long timeUs) {
    }

    @Override
    public void release() {
    }
}
