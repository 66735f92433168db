// Stand-in for the minified Media3 player interface.
package Z;

public interface r_2 {
}
