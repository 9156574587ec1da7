package in.gov.fenletec;

import java.util.Arrays;

/**
 * Builds the caret-separated lines of an input file for the tests. Every PB line carries a salary
 * of 600000 that gives a total 19 of 20800 (20000 after the Form 12BAA amount of 800 from
 * assessment year 2025); every Annexure 3 gives a net tax of 15000.
 */
public final class TestLines {

    public static final String FT = "FT^V1.6^RAM KUMAR^SHYAM KUMAR^MANAGER^DELHI";

    public static String fh(int assessmentYear) {
        String[] f = fields("FH", 29);
        f[3] = "ACME LTD";
        f[4] = "1 MAIN RD";
        f[5] = "AREA";
        f[7] = "CITY";
        f[10] = "110001";
        f[13] = "AAACA1234A";
        f[14] = "DELA12345A";
        f[15] = String.valueOf(assessmentYear);
        f[26] = (assessmentYear - 1) + "0401";
        f[27] = assessmentYear + "0331";
        return String.join("^", f);
    }

    /** A PB line of the given length: 66 fields up to assessment year 2024, 67 after it. */
    public static String pb(String pan, int length) {
        String[] f = fields("PB", length);
        f[1] = pan;
        f[2] = "EMPLOYEE " + pan;
        f[10] = "CERT" + pan;
        f[11] = "2024-04-01";
        f[12] = "2025-03-31";
        f[13] = "600000";
        f[45] = "600000";
        f[23] = "20000";
        f[24] = "50000";
        f[26] = "2500";
        f[27] = "10000";
        f[29] = "150000";
        f[34] = "25000";
        f[39] = "20000";
        f[42] = "800";
        f[60] = "NO";
        f[62] = "0";
        f[64] = "0";
        if (length > 66) {
            f[66] = "800";
        }
        return String.join("^", f);
    }

    /** A PB line of 122 fields with Annexure 3 ("*A3*" in field 67). */
    public static String pbWithAnnexure3(String pan) {
        String[] f = pb(pan, 122).split("\\^", -1);
        f[67] = "*A3*";
        f[81] = "NO";
        f[120] = "15000";
        return String.join("^", f);
    }

    /** A PD line: the Annexure 3 values in fields 13 to 52. */
    public static String pd(String pan) {
        String[] f = fields("PD", 53);
        f[1] = pan;
        f[2] = "SENIOR " + pan;
        f[11] = "2024-04-01";
        f[12] = "2025-03-31";
        f[13] = "NO";
        f[52] = "15000";
        return String.join("^", f);
    }

    private static String[] fields(String tag, int length) {
        String[] f = new String[length];
        Arrays.fill(f, "");
        f[0] = tag;
        return f;
    }
}
