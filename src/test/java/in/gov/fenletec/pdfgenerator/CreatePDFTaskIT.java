/*
 * Runs CreatePDFTask end to end on an input file laid out like a checked download and checks the
 * PDFs it returns and writes. One test signs with a PKCS#12 key from the test resources and
 * verifies each signature; another runs unsigned; the last covers removeFiles.
 */
package in.gov.fenletec.pdfgenerator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import in.gov.fenletec.TestLines;

import java.io.File;
import java.io.FileInputStream;
import java.nio.file.Files;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.cert.Certificate;
import java.util.Arrays;
import java.util.List;

import javax.swing.SwingUtilities;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.lowagie.text.pdf.AcroFields;
import com.lowagie.text.pdf.PdfPKCS7;
import com.lowagie.text.pdf.PdfReader;

/** The conversion as PDFSigner starts it after its checks, against the packaged jar. */
public class CreatePDFTaskIT {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * The file holds the footer, two lines for one PAN and one for another, CRLF line ends, three
     * spaces and 256 hex digits in the signature's place. CreatePDFTask drops the last 256
     * characters and trims, so the spaces and the final CRLF never reach the split.
     */
    private List<String> convert(PrivateKey key, Certificate[] chain) throws Exception {
        StringBuilder text = new StringBuilder();
        text.append(TestLines.fh(2025)).append("\r\n").append(TestLines.FT).append("\r\n");
        text.append(TestLines.pb("AAAPA1111A", 67)).append("\r\n");
        text.append(TestLines.pbWithAnnexure3("AAAPA1111A")).append("\r\n");
        text.append(TestLines.pd("AAAPA2222A")).append("\r\n   ");
        for (int i = 0; i < 256; i++) {
            text.append("0123456789abcdef".charAt(i % 16));
        }
        File input = folder.newFile("input.txt");
        Files.write(input.toPath(), text.toString().getBytes());
        // PDFSigner is built on the event thread because CreatePDFTask's constructor reads its
        // certificate store table.
        final PDFSigner[] window = new PDFSigner[1];
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                window[0] = new PDFSigner();
            }
        });
        // Signing is asked for exactly when a key is given; with no key the store entry is never
        // used.
        CreatePDFTask task = new CreatePDFTask(input.getPath(), key != null, folder.getRoot(), key, chain, window[0]);
        task.execute();
        // execute runs doInBackground on a worker thread; get blocks until it returns the names.
        return task.get();
    }

    @Test
    public void writesEachEmployeesPDFSignedWithTheSoftTokensCertificate() throws Exception {
        KeyStore store = KeyStore.getInstance("PKCS12");
        store.load(new FileInputStream(new File(getClass().getResource("/signer.p12").toURI())), "secret123".toCharArray());
        PrivateKey key = (PrivateKey) store.getKey("signer", "secret123".toCharArray());
        Certificate[] chain = store.getCertificateChain("signer");

        List<String> files = convert(key, chain);

        // Names follow line order: the first AAAPA1111A line gets count 0, its second count 1 and
        // hence "_1", and AAAPA2222A starts again at 0.
        assertEquals(Arrays.asList("AAAPA1111A_PARTB_2025-26.pdf", "AAAPA1111A_PARTB_2025-26_1.pdf",
                "AAAPA2222A_PARTB_2025-26.pdf"), files);
        for (String name : files) {
            AcroFields fields = new PdfReader(new File(folder.getRoot(), name).getPath()).getAcroFields();
            String signature = (String) fields.getSignatureNames().get(0);
            // Each PDF must carry a signature that verifies, covers the whole file as rewritten in
            // place, and was made with the chain's first certificate.
            PdfPKCS7 pkcs7 = fields.verifySignature(signature);
            assertTrue(name, pkcs7.verify());
            assertTrue(name, fields.signatureCoversWholeDocument(signature));
            assertEquals(chain[0], pkcs7.getSigningCertificate());
        }
    }

    @Test
    public void withoutDigitalSignatureThePDFsStayUnsigned() throws Exception {
        List<String> files = convert(null, null);
        // All three lines still produce a PDF; none is lost by skipping the signing step.
        assertEquals(3, files.size());
        for (String name : files) {
            AcroFields fields = new PdfReader(new File(folder.getRoot(), name).getPath()).getAcroFields();
            assertTrue(name, fields.getSignatureNames().isEmpty());
        }
    }

    @Test
    public void removeFilesRemovesAFolderWithNestedFiles() throws Exception {
        File temp = folder.newFolder("temp");
        new File(temp, "a/b").mkdirs();
        Files.write(new File(temp, "a/b/c.txt").toPath(), "x".getBytes());
        Files.write(new File(temp, "d.txt").toPath(), "x".getBytes());
        // The folder holds a nested folder and a loose file, so the recursion must empty both
        // levels before deleting.
        CreatePDFTask.removeFiles(temp);
        assertFalse(temp.exists());
        // A second call on the missing folder must not throw: listFiles yields null and delete
        // only fails quietly.
        CreatePDFTask.removeFiles(temp);
    }
}
