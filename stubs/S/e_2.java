// Stand-in for the minified Media3 base player.
package S;

public abstract class e_2 {

    /** Sets the playback speed. */
    public abstract void i(float speed);
}
