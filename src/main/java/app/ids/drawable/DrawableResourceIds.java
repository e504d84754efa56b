/*
 * Holds ten int identifiers in public static fields of an abstract class, read through the class
 * name without an instance.
 */
package app.ids.drawable;

public abstract class DrawableResourceIds {
    public static int drawableId01 = 2131230957;

    public static int drawableId02 = 2131230958;

    public static int drawableId03 = 2131231121;

    public static int drawableId04 = 2131231147;

    /**
     * drawableId05 to drawableId07 step by one, 2131231254 to 2131231256, and drawableId08 then
     * skips 2131231257.
     */
    public static int drawableId05 = 2131231254;

    public static int drawableId06 = 2131231255;

    public static int drawableId07 = 2131231256;

    public static int drawableId08 = 2131231258;

    public static int drawableId09 = 2131231259;

    public static int drawableId10 = 2131231261;
}
