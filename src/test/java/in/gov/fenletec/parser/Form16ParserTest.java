/*
 * Feeds Form16Parser a footer and one body line built by TestLines and reads the first bean it
 * returns. The tests cover header and FT fields, date formats, the relabelling of an Annexure 3
 * line, and the exception for a date that does not parse.
 */
package in.gov.fenletec.parser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import in.gov.fenletec.TestLines;
import in.gov.fenletec.beans.Form16Bean;
import in.gov.fenletec.exception.PDFCreationException;

import org.junit.Test;

public class Form16ParserTest {

    @Test
    public void parsesHeaderVerificationAndPartBOfAssessmentYear2025() throws Exception {
        String footer = TestLines.fh(2025) + "\n" + TestLines.FT;
        // The third argument becomes the DSC flag: true gives "Y" here, false gives "N" below.
        Form16Bean bean = Form16Parser.parse(null, footer, true, TestLines.pb("AAAPA1234A", 67))[0];

        assertEquals("ACME LTD", bean.getEmployerNam());
        // Address fields 4 to 6 are joined with ", " even when field 6 is empty, leaving a
        // trailing ", ".
        assertEquals("1 MAIN RD, AREA, ", bean.getAddressPart1());
        assertEquals("CITY - 110001", bean.getAddressPart2());
        // Header year 2025 is shown as the range "2025-26".
        assertEquals("2025-26", bean.getAssessmentYear());
        assertEquals("RAM KUMAR", bean.getVerifAuthPerson());
        assertEquals("MANAGER", bean.getVerifDesignation());
        assertEquals("AAAPA1234A", bean.getDeducteePAN());
        assertEquals("01-Apr-2024", bean.getPeriodFrom());
        assertEquals("PB", bean.getAnxIndetifier());
        assertEquals("Y", bean.getDscFlg());
        assertEquals("362500", bean.getTotal12Amt());
        // Total 19 is 20800 less the Form 12BAA amount of 800 that the 67-field line carries.
        assertEquals("20000", bean.getTotal19Amt());
    }

    @Test
    public void readsTheHeaderPeriodAsYyyyMMdd() throws Exception {
        // With an FH line only and an empty body, header fields 26 and 27 ("20240401", "20250331")
        // still yield the period.
        Form16Bean bean = Form16Parser.parse(null, TestLines.fh(2025), false, "")[0];
        assertEquals("01-Apr-2024", bean.getPeriodFrom());
        assertEquals("31-Mar-2025", bean.getPeriodTo());
    }

    @Test
    public void annexure3RelabelsTheLineAsPBD() throws Exception {
        String footer = TestLines.fh(2024) + "\n" + TestLines.FT;
        Form16Bean bean = Form16Parser.parse(null, footer, false, TestLines.pbWithAnnexure3("AAAPA1234A"))[0];
        // "*A3*" in field 67 turns "PB" into "PBD", and the net tax comes from field 120.
        assertEquals("PBD", bean.getAnxIndetifier());
        assertEquals("15000", bean.getNetTaxAmt());
        assertEquals("N", bean.getDscFlg());
    }

    @Test
    public void aBadDateIsAPDFCreationException() {
        // replace changes only field 11; field 12 keeps its yyyy-MM-dd date, so one bad date is
        // enough to fail.
        String line = TestLines.pb("AAAPA1234A", 67).replace("2024-04-01", "01/04/2024");
        try {
            Form16Parser.parse(null, TestLines.fh(2025), false, line);
            fail("a date not in yyyy-MM-dd was accepted");
        } catch (PDFCreationException e) {
            assertEquals("Error while converting date into other format", e.getMessage());
        }
    }
}
