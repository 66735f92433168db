// Stand-in for the minified Media3 HLS chunk extractor.
package d0;

import java.io.IOException;

public interface l_2 {

    void init(q0.p_2 output);

    boolean read(q0.o_2 input) throws IOException;

    boolean isPackedAudioExtractor();

    boolean isReusable();

    l_2 recreate();

    void onTruncatedSegmentParsed();
}
