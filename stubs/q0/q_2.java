// Stand-in for the minified Media3 extractors factory.
package q0;

import android.net.Uri;

import java.util.List;
import java.util.Map;

public interface q_2 {

    n[] createExtractors();

    default n[] createExtractors(Uri uri, Map<String, ? extends List<String>> responseHeaders) {
        return createExtractors();
    }
}
