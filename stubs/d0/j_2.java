// Stand-in for the minified Media3 HLS extractor factory.
package d0;

import android.net.Uri;

import java.util.List;
import java.util.Map;

public interface j_2 {

    l_2 createExtractor(Uri uri, S.n format, List<S.n> muxedCaptionFormats, V.A_2 timestampAdjuster,
                        Map<String, ? extends List<String>> responseHeaders, q0.o_2 sniffingExtractorInput,
                        a0.m_2 playerId);

    default j_2 experimentalParseSubtitlesDuringExtraction(boolean parseSubtitlesDuringExtraction) {
        return this;
    }

    default S.n getOutputTextFormat(S.n sourceFormat) {
        return sourceFormat;
    }
}
