// Stand-in for the minified Media3 codec selector.
package g0;

import java.util.List;

public interface s_2 {

    List<o_2> a(String mime, boolean secure, boolean tunneling);
}
