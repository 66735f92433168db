// Stand-in for the minified Media3 sequenceable loader factory.
package j0;

public class k_2 {
}
