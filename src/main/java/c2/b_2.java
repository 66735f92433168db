package c2;

/** An iterable that c_2.Y copies. */
public interface b_2<T> extends Iterable<T> {
}
