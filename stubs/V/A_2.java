// Stand-in for the minified Media3 timestamp adjuster.
package V;

public class A_2 {
}
