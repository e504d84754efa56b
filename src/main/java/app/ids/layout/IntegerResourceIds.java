/*
 * Groups thirteen int identifiers, some named for alerts and a URL, as public static non-final
 * fields.
 */
package app.ids.layout;

public abstract class IntegerResourceIds {
    /**
     * Each field holds only an int; no message or URL text is stored in this class.
     */
    public static int alertMessageDownLoadEzJoyHotPlay = 2131755035;

    public static int alertMessageOpenEzJoyHotPlay = 2131755036;

    public static int alertNo = 2131755037;

    public static int alertTitleDownLoadEzJoyHotPlay = 2131755038;

    public static int alertTitleOpenEzJoyHotPlay = 2131755040;

    public static int bdMarketUrl = 2131755043;

    public static int integerId07 = 2131755044;

    public static int integerId08 = 2131755058;

    public static int integerId09 = 2131755059;

    public static int integerId10 = 2131755106;

    public static int integerId11 = 2131755107;

    public static int integerId12 = 2131755116;

    public static int integerId13 = 2131755120;
}
