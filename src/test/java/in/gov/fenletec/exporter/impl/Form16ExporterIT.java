/*
 * Runs Form16Exporter on single lines built by TestLines and checks the PDF it writes into a
 * temporary folder. Each export gets the same footer shape that CreatePDFTask builds, the FH line
 * and the FT line joined by "\n", and no signing. The tests then check the returned name, the
 * PDF's text, or that no PDF was written.
 */
package in.gov.fenletec.exporter.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import in.gov.fenletec.TestLines;
import in.gov.fenletec.beans.FormRequest;
import in.gov.fenletec.beans.FormResponse;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.parser.PdfTextExtractor;

/** Runs against the packaged jar, whose templates the exporter loads. */
public class Form16ExporterIT {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private String export(int assessmentYear, String line, int count) throws Exception {
        FormRequest request = new FormRequest();
        request.setFooter(TestLines.fh(assessmentYear) + "\n" + TestLines.FT);
        request.setBodyPb(line);
        request.setOutputFolderPath(folder.getRoot().getPath());
        // The count is passed straight through and decides whether the name gets a suffix.
        return Form16Exporter.exportForm(request, new FormResponse(), false, count).getOutputFileName();
    }

    /** The text of all pages of the PDF written into the output folder. */
    public static String text(File pdf) throws Exception {
        // PdfReader numbers pages from 1, so the loop runs up to and including getNumberOfPages.
        PdfReader reader = new PdfReader(pdf.getPath());
        StringBuilder text = new StringBuilder();
        for (int page = 1; page <= reader.getNumberOfPages(); page++) {
            text.append(new PdfTextExtractor(reader).getTextFromPage(page)).append('\n');
        }
        reader.close();
        return text.toString();
    }

    @Test
    public void eachBandWritesItsPartBWithTheEmployeesTotals() throws Exception {
        // Each row holds the assessment year for the FH line, the body line, the year label
        // expected in the name, and an amount expected somewhere in the text. The PB rows expect
        // 20800 up to 2024 and 20000 from 2025; the Annexure 3 and PD rows expect 15000, except
        // the 2026 row, which expects 20000.
        Object[][] bands = {
            {2019, TestLines.pb("AAAPA0001A", 66), "2019-20", "20800"},
            {2021, TestLines.pb("AAAPA0002A", 66), "2021-22", "20800"},
            {2023, TestLines.pb("AAAPA0003A", 66), "2023-24", "20800"},
            {2022, TestLines.pbWithAnnexure3("AAAPA0004A"), "2022-23", "15000"},
            {2023, TestLines.pd("AAAPA0005A"), "2023-24", "15000"},
            {2024, TestLines.pb("AAAPA0006A", 66), "2024-25", "20800"},
            {2024, TestLines.pbWithAnnexure3("AAAPA0007A"), "2024-25", "15000"},
            {2024, TestLines.pd("AAAPA0008A"), "2024-25", "15000"},
            {2025, TestLines.pb("AAAPA0009A", 67), "2025-26", "20000"},
            {2026, TestLines.pbWithAnnexure3("AAAPA0010A"), "2026-27", "20000"},
        };
        for (Object[] band : bands) {
            // Field 1 is the PAN, the same field CreatePDFTask keys its counts on.
            String pan = ((String) band[1]).split("\\^")[1];
            String name = export((Integer) band[0], (String) band[1], 0);
            // A count of 0 gives no suffix, for example AAAPA0001A_PARTB_2019-20.pdf.
            assertEquals(pan + "_PARTB_" + band[2] + ".pdf", name);
            String text = text(new File(folder.getRoot(), name));
            assertTrue(name, text.contains(pan));
            // contains matches any occurrence, so the amount may stand anywhere in the text.
            assertTrue(name + " lacks " + band[3], text.contains((String) band[3]));
        }
    }

    @Test
    public void aPANsLaterLineGetsItsCountInTheName() throws Exception {
        // A count of 1 adds "_1" before ".pdf", as CreatePDFTask needs for a PAN's second line.
        assertEquals("AAAPA0001A_PARTB_2025-26_1.pdf", export(2025, TestLines.pb("AAAPA0001A", 67), 1));
        assertTrue(new File(folder.getRoot(), "AAAPA0001A_PARTB_2025-26_1.pdf").isFile());
    }

    @Test
    public void aBlankPANWritesNothing() throws Exception {
        // An empty name is what CreatePDFTask reads as no PDF written; the folder is also checked
        // for stray PDFs.
        assertEquals("", export(2025, TestLines.pb("", 67), 0));
        assertEquals(0, folder.getRoot().listFiles((dir, name) -> name.endsWith(".pdf")).length);
    }
}
