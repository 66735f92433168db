// Stand-in for the minified Media3 seek position holder.
package q0;

public class z_2 {
}
