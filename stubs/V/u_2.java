// Stand-in for the minified Media3 parsable byte array.
package V;

public class u_2 {
}
