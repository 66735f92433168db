// Stand-in for the minified Media3 seek map.
package q0;

public class B_2 {
}
