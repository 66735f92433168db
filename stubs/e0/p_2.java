// Stand-in for the minified Media3 HLS playlist parser factory.
package e0;

public class p_2 {
}
