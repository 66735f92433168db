// Stand-in for a minified Guava base class that declares nothing used here.
package Z;

public abstract class x_2 {
}
