package c1;

import android.view.View;

import java.util.ArrayList;

/** The recycler of a layout manager. */
public final class A_2 {
    /** The scrap views. */
    public final ArrayList<View> a = new ArrayList<>();
}
