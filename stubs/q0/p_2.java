// Stand-in for the minified Media3 extractor output.
package q0;

public interface p_2 {

    H_2 track(int id, int type);

    void endTracks();

    void seekMap(B_2 seekMap);
}
