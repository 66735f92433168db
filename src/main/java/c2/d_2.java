/*
 * Declares an empty abstract subclass of x_2 with no members.
 */
package c2;

import Z.x_2;

public abstract class d_2 extends x_2 {
}
