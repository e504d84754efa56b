/*
 * Holds one int identifier in a public static, non-final field.
 */
package app.ids.style;

public abstract class AttrResourceIds {
    public static int attrId = 2131623936;
}
