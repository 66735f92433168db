// Stand-in for the minified Media3 base media source.
package j0;

public abstract class a_2 {
}
