// Stand-in for the minified Media3 load error policy.
package L0;

public class k_2 {
}
