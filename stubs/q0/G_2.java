// Stand-in for the minified Media3 sample crypto data.
package q0;

public class G_2 {
}
