/*
 * Keeps two int identifiers in public static fields that any code may overwrite.
 */
package app.ids.layout;

public abstract class MenuResourceIds {
    public static int giftcenter = 2131427382;

    public static int main = 2131427390;
}
