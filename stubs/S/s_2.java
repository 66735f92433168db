// Stand-in for the minified Media3 media item clipping builder.
package S;

public class s_2 {
}
