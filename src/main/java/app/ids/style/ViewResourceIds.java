package app.ids.style;

/**
 * Supplies fifty-four int identifiers as public static fields that any code can reassign, since
 * none is final. Their values, 2131755046 to 2131755260, fall in the same span as
 * IntegerResourceIds, and the two sets interleave without sharing a value: viewId03 is 2131755048,
 * while integerId08 is 2131755058.
 */
public abstract class ViewResourceIds {
    /**
     * Values rise with the field number throughout this class, though not by a fixed step.
     */
    public static int viewId01 = 2131755046;

    public static int viewId02 = 2131755047;

    public static int viewId03 = 2131755048;

    public static int viewId04 = 2131755060;

    public static int viewId05 = 2131755061;

    public static int viewId06 = 2131755062;

    public static int viewId07 = 2131755063;

    public static int viewId08 = 2131755109;

    public static int viewId09 = 2131755110;

    public static int viewId10 = 2131755119;

    public static int viewId11 = 2131755121;

    public static int viewId12 = 2131755150;

    public static int viewId13 = 2131755151;

    public static int viewId14 = 2131755152;

    public static int viewId15 = 2131755161;

    public static int viewId16 = 2131755162;

    public static int viewId17 = 2131755163;

    public static int viewId18 = 2131755172;

    public static int viewId19 = 2131755173;

    public static int viewId20 = 2131755174;

    public static int viewId21 = 2131755175;

    public static int viewId22 = 2131755176;

    public static int viewId23 = 2131755177;

    public static int viewId24 = 2131755180;

    public static int viewId25 = 2131755181;

    public static int viewId26 = 2131755182;

    public static int viewId27 = 2131755185;

    /**
     * viewId28 to viewId40 form the longest unbroken run, thirteen values from 2131755187 to
     * 2131755199.
     */
    public static int viewId28 = 2131755187;

    public static int viewId29 = 2131755188;

    public static int viewId30 = 2131755189;

    public static int viewId31 = 2131755190;

    public static int viewId32 = 2131755191;

    public static int viewId33 = 2131755192;

    public static int viewId34 = 2131755193;

    public static int viewId35 = 2131755194;

    public static int viewId36 = 2131755195;

    public static int viewId37 = 2131755196;

    public static int viewId38 = 2131755197;

    public static int viewId39 = 2131755198;

    public static int viewId40 = 2131755199;

    public static int viewId41 = 2131755201;

    public static int viewId42 = 2131755203;

    /**
     * viewId43 to viewId52 run without gaps, ten values from 2131755207 to 2131755216.
     */
    public static int viewId43 = 2131755207;

    public static int viewId44 = 2131755208;

    public static int viewId45 = 2131755209;

    public static int viewId46 = 2131755210;

    public static int viewId47 = 2131755211;

    public static int viewId48 = 2131755212;

    public static int viewId49 = 2131755213;

    public static int viewId50 = 2131755214;

    public static int viewId51 = 2131755215;

    public static int viewId52 = 2131755216;

    public static int viewId53 = 2131755243;

    /**
     * viewId54, 2131755260, is the largest value here, 17 above viewId53.
     */
    public static int viewId54 = 2131755260;
}
