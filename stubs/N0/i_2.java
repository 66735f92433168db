// Stand-in for the minified Media3 subtitle parser factory.
package N0;

public class i_2 {
}
