package app.ids.style;

/**
 * Lists forty-seven int identifiers as public static, non-final fields, reached through the class
 * name. Field number and value do not always move together: most values rise with the number, but
 * styleId30 holds 2131821709 while styleId31 holds 2131821705. Code must therefore not rely on the
 * numbering for sorting or range checks.
 */
public abstract class StyleResourceIds {
    /**
     * styleId01, 2131820876, is 40 above StringResourceIds.stringId, 2131820836.
     */
    public static int styleId01 = 2131820876;

    public static int styleId02 = 2131820955;

    public static int styleId03 = 2131821059;

    public static int styleId04 = 2131821069;

    public static int styleId05 = 2131821136;

    /**
     * styleId06 through styleId12 step by one, 2131821459 to 2131821465, and styleId13 then skips
     * 2131821466.
     */
    public static int styleId06 = 2131821459;

    public static int styleId07 = 2131821460;

    public static int styleId08 = 2131821461;

    public static int styleId09 = 2131821462;

    public static int styleId10 = 2131821463;

    public static int styleId11 = 2131821464;

    public static int styleId12 = 2131821465;

    public static int styleId13 = 2131821467;

    public static int styleId14 = 2131821468;

    public static int styleId15 = 2131821469;

    public static int styleId16 = 2131821486;

    public static int styleId17 = 2131821534;

    public static int styleId18 = 2131821537;

    public static int styleId19 = 2131821570;

    public static int styleId20 = 2131821581;

    public static int styleId21 = 2131821583;

    public static int styleId22 = 2131821611;

    public static int styleId23 = 2131821631;

    public static int styleId24 = 2131821633;

    public static int styleId25 = 2131821636;

    public static int styleId26 = 2131821682;

    public static int styleId27 = 2131821683;

    public static int styleId28 = 2131821691;

    public static int styleId29 = 2131821703;

    public static int styleId30 = 2131821709;

    public static int styleId31 = 2131821705;

    public static int styleId32 = 2131821710;

    public static int styleId33 = 2131821715;

    public static int styleId34 = 2131821716;

    public static int styleId35 = 2131821717;

    public static int styleId36 = 2131821719;

    public static int styleId37 = 2131821722;

    public static int styleId38 = 2131821723;

    public static int styleId39 = 2131821724;

    public static int styleId40 = 2131821748;

    public static int styleId41 = 2131821749;

    public static int styleId42 = 2131821759;

    public static int styleId43 = 2131821760;

    public static int styleId44 = 2131821761;

    public static int styleId45 = 2131821783;

    public static int styleId46 = 2131821791;

    /**
     * styleId47, 2131821795, is the largest value here, 919 above styleId01.
     */
    public static int styleId47 = 2131821795;
}
