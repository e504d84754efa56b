/*
 * Keeps three int identifiers in public static fields, none of them final.
 */
package app.ids.style;

public abstract class AnimResourceIds {
    public static int animId01 = 2131296258;

    public static int animId02 = 2131296298;

    public static int animId03 = 2131296310;
}
