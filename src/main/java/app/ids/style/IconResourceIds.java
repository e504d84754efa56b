/*
 * Gathers seventy-six int identifiers as public static fields of an abstract class, so they are
 * read as IconResourceIds.iconIdNN without creating an instance. The fields are not final, so the
 * compiler does not inline their values into callers: every read fetches the current value, and an
 * assignment from anywhere is seen by all later readers. Values rise with the field number
 * throughout this class, but not by a fixed step.
 */
package app.ids.style;

public abstract class IconResourceIds {
    /**
     * iconId01, at 2131230842, is the smallest value here and iconId76, at 2131231271, the
     * largest, so all values lie in a span of 429.
     */
    public static int iconId01 = 2131230842;

    public static int iconId02 = 2131230853;

    public static int iconId03 = 2131230855;

    public static int iconId04 = 2131230873;

    public static int iconId05 = 2131230899;

    public static int iconId06 = 2131230900;

    /**
     * iconId07 is 2131230955, one below the first field of LayoutResourceIds and two below
     * drawableId01. Values from these classes interleave, so the class a field sits in does not
     * fix its range.
     */
    public static int iconId07 = 2131230955;

    public static int iconId08 = 2131230983;

    public static int iconId09 = 2131231012;

    public static int iconId10 = 2131231013;

    public static int iconId11 = 2131231014;

    public static int iconId12 = 2131231017;

    public static int iconId13 = 2131231019;

    public static int iconId14 = 2131231020;

    public static int iconId15 = 2131231022;

    public static int iconId16 = 2131231029;

    public static int iconId17 = 2131231036;

    public static int iconId18 = 2131231038;

    public static int iconId19 = 2131231039;

    public static int iconId20 = 2131231040;

    public static int iconId21 = 2131231041;

    public static int iconId22 = 2131231043;

    public static int iconId23 = 2131231044;

    public static int iconId24 = 2131231045;

    public static int iconId25 = 2131231046;

    public static int iconId26 = 2131231047;

    public static int iconId27 = 2131231050;

    public static int iconId28 = 2131231051;

    public static int iconId29 = 2131231052;

    public static int iconId30 = 2131231053;

    public static int iconId31 = 2131231057;

    public static int iconId32 = 2131231059;

    public static int iconId33 = 2131231060;

    public static int iconId34 = 2131231061;

    public static int iconId35 = 2131231062;

    public static int iconId36 = 2131231063;

    public static int iconId37 = 2131231066;

    public static int iconId38 = 2131231067;

    public static int iconId39 = 2131231068;

    public static int iconId40 = 2131231069;

    public static int iconId41 = 2131231070;

    public static int iconId42 = 2131231071;

    public static int iconId43 = 2131231072;

    public static int iconId44 = 2131231073;

    public static int iconId45 = 2131231075;

    /**
     * From iconId46 to iconId62 the values step by exactly one, 2131231095 to 2131231111, after a
     * gap of 20 from iconId45.
     */
    public static int iconId46 = 2131231095;

    public static int iconId47 = 2131231096;

    public static int iconId48 = 2131231097;

    public static int iconId49 = 2131231098;

    public static int iconId50 = 2131231099;

    public static int iconId51 = 2131231100;

    public static int iconId52 = 2131231101;

    public static int iconId53 = 2131231102;

    public static int iconId54 = 2131231103;

    public static int iconId55 = 2131231104;

    public static int iconId56 = 2131231105;

    public static int iconId57 = 2131231106;

    public static int iconId58 = 2131231107;

    public static int iconId59 = 2131231108;

    public static int iconId60 = 2131231109;

    public static int iconId61 = 2131231110;

    public static int iconId62 = 2131231111;

    public static int iconId63 = 2131231145;

    public static int iconId64 = 2131231168;

    public static int iconId65 = 2131231180;

    public static int iconId66 = 2131231181;

    /**
     * iconId67 to iconId74 run from 2131231234 to 2131231242, with only 2131231236 skipped between
     * iconId68 and iconId69.
     */
    public static int iconId67 = 2131231234;

    public static int iconId68 = 2131231235;

    public static int iconId69 = 2131231237;

    public static int iconId70 = 2131231238;

    public static int iconId71 = 2131231239;

    public static int iconId72 = 2131231240;

    public static int iconId73 = 2131231241;

    public static int iconId74 = 2131231242;

    public static int iconId75 = 2131231263;

    public static int iconId76 = 2131231271;
}
