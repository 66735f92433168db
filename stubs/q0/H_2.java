// Stand-in for the minified Media3 track output.
package q0;

import java.io.IOException;

public interface H_2 {

    void format(S.n format);

    int sampleData(S.h_2 input, int length, boolean allowEndOfInput, int sampleDataPart);

    default int sampleData(S.h_2 input, int length, boolean allowEndOfInput) throws IOException {
        return sampleData(input, length, allowEndOfInput, 0);
    }

    void sampleData(V.u_2 data, int length, int sampleDataPart);

    default void sampleData(V.u_2 data, int length) {
        sampleData(data, length, 0);
    }

    void sampleMetadata(long timeUs, int flags, int size, int offset, G_2 cryptoData);
}
