/*
 * Holds one int identifier in a public static field that is not final.
 */
package app.ids.text;

public abstract class StringResourceIds {
    public static int stringId = 2131820836;
}
