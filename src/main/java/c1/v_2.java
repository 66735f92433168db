/*
 * Layout params for RecyclerView children that add a decor-insets rectangle to the margin params;
 * every constructor passes its source or XML attributes unchanged to the matching superclass
 * constructor.
 */
package c1;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.ViewGroup;

/** Layout params of a RecyclerView child. */
public class v_2 extends ViewGroup.MarginLayoutParams {
    /** Decor insets. */
    public final Rect a = new Rect();

    public v_2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public v_2(v_2 source) {
        super(source);
    }

    public v_2(ViewGroup.MarginLayoutParams source) {
        super(source);
    }

    public v_2(ViewGroup.LayoutParams source) {
        super(source);
    }
}
