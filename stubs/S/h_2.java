// Stand-in for the minified Media3 data reader.
package S;

public class h_2 {
}
