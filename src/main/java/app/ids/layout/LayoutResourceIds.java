/*
 * Provides three int identifiers as public static fields that are not final and so can be
 * reassigned.
 */
package app.ids.layout;

public abstract class LayoutResourceIds {
    public static int Cocos2dxGLSurfaceView01 = 2131230956;

    public static int giftcard_input = 2131230986;

    public static int TextField01 = 2131231229;
}
