/*
 * Exposes a single int identifier as a public static field that any code can reassign.
 */
package app.ids.image;

public abstract class ImageResourceIds {
    public static int imageId = 2131231277;
}
