// Stand-in for the minified Media3 default HLS extractor factory: chunks go through a TS extractor.
package d0;

import android.net.Uri;

import java.util.List;
import java.util.Map;

/**
 * Every chunk gets a TS extractor that reads nothing, so read() is false at once; Media3 picks the
 * extractor by format and sniffing.
 */
public final class c_2 implements j_2 {

    public c_2(int flags) {
    }

    @Override
    public l_2 createExtractor(Uri uri, S.n format, List<S.n> muxedCaptionFormats, V.A_2 timestampAdjuster,
                               Map<String, ? extends List<String>> responseHeaders, q0.o_2 sniffingExtractorInput,
                               a0.m_2 playerId) {
        final W0.E_2 ts = new W0.E_2();
        return new l_2() {
            @Override
            public void init(q0.p_2 output) {
                ts.init(output);
            }

            @Override
            public boolean read(q0.o_2 input) {
                return ts.read(input, new q0.z_2()) == 0;
            }

            @Override
            public boolean isPackedAudioExtractor() {
                return false;
            }

            @Override
            public boolean isReusable() {
                return true;
            }

            @Override
            public l_2 recreate() {
                return createExtractor(uri, format, muxedCaptionFormats, timestampAdjuster, responseHeaders,
                        sniffingExtractorInput, playerId);
            }

            @Override
            public void onTruncatedSegmentParsed() {
            }
        };
    }
}
