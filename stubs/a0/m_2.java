// Stand-in for the minified Media3 player id.
package a0;

public class m_2 {
}
