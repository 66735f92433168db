// Stand-in for the minified Media3 extractor.
package q0;

import java.io.IOException;
import java.util.List;

public interface n {

    boolean sniff(o_2 input);

    int read(o_2 input, z_2 seekPosition) throws IOException;

    void init(p_2 output);

    void seek(long position, long timeUs);

    void release();

    default List<n> getSniffFailureDetails() {
        return x1.S_2.n;
    }

    default n getUnderlyingImplementation() {
        return this;
    }
}
