/*
 * Copies an iterable into a list: q_2.j when empty, the result of a.a_2.D for one element,
 * otherwise a new ArrayList in iteration order.
 */
package c2;

import K1.q_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class c_2 extends d_2 {
    public static List Y(b_2 iterable) {
        Iterator iterator = iterable.iterator();
        if (!iterator.hasNext()) return q_2.j;
        Object first = iterator.next();
        if (!iterator.hasNext()) return a.a_2.D(first);
        ArrayList result = new ArrayList();
        result.add(first);
        while (iterator.hasNext()) {
            result.add(iterator.next());
        }
        return result;
    }
}
