// Stand-in for the minified Media3 extractor input.
package q0;

public class o_2 {
}
