// Stand-in for the minified Media3 listener set.
package V;

import java.util.concurrent.CopyOnWriteArraySet;

public final class q_2<T> {
    public final CopyOnWriteArraySet<T> b = new CopyOnWriteArraySet<>();

    public void a(T listener) {
        b.add(listener);
    }
}
