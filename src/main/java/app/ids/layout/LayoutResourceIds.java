package app.ids.layout;

/**
 * These values sit among the drawable and icon values but repeat none of them. Check all three
 * classes before adding a number here.
 */
public abstract class LayoutResourceIds {
    public static int layoutId01 = 2131230956;

    public static int layoutId02 = 2131230986;

    public static int layoutId03 = 2131231229;
}
