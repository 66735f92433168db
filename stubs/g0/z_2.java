// Stand-in for the minified Media3 codec utilities.
package g0;

import android.media.MediaCodecInfo;
import android.media.MediaCodecList;

import java.util.ArrayList;
import java.util.List;

public final class z_2 {

    /** The decoders of the device for mime, in the device's order. */
    public static List<o_2> e(String mime, boolean secure, boolean tunneling) {
        List<o_2> lista = new ArrayList<>();
        for (MediaCodecInfo info : new MediaCodecList(MediaCodecList.ALL_CODECS).getCodecInfos()) {
            if (info.isEncoder()) continue;
            for (String tipo : info.getSupportedTypes()) {
                if (tipo.equalsIgnoreCase(mime)) lista.add(new o_2(info.getName(), info.isSoftwareOnly()));
            }
        }
        return lista;
    }
}
