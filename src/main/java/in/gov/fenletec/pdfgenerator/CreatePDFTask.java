package in.gov.fenletec.pdfgenerator;

import com.lowagie.text.DocumentException;
import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.PdfSignatureAppearance;
import com.lowagie.text.pdf.PdfStamper;

import in.gov.fenletec.beans.FormRequest;
import in.gov.fenletec.beans.FormResponse;
import in.gov.fenletec.exception.PDFCreationException;
import in.gov.fenletec.exporter.impl.Form16Exporter;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.security.GeneralSecurityException;
import java.security.PrivateKey;
import java.security.cert.Certificate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.SwingWorker;

import util.KeyStoreTable;

/**
 * Converts one checked input file into one PDF per PB or PD line in the output folder, each signed
 * when withDigitalSignature is set. PDFSigner waits for it with get() on the event thread, so it
 * shows no dialog.
 */
public class CreatePDFTask extends SwingWorker<List<String>, Void> {

    private final String filePath;
    private final boolean withDigitalSignature;
    private final File outputFolder;
    private final PrivateKey privateKey;
    private final Certificate[] certificateChain;
    private final KeyStoreTable.Entry storeEntry;

    public CreatePDFTask(String filePath, boolean withDigitalSignature, File outputFolder,
            PrivateKey privateKey, Certificate[] certificateChain, PDFSigner pdfSigner) {
        this.filePath = filePath;
        this.withDigitalSignature = withDigitalSignature;
        this.outputFolder = outputFolder;
        this.privateKey = privateKey;
        this.certificateChain = certificateChain;
        // Without a soft token key, the entry selected in the certificate store signs. It is read
        // here, on the event thread that creates the task.
        this.storeEntry = privateKey == null && pdfSigner.getStoreTable() != null
                ? pdfSigner.getStoreTable().getSelectedEntry() : null;
    }

    /**
     * Returns the names of the PDFs written. The FH and FT lines form the footer of every PDF; a
     * PAN's first line gets count 0 and its later lines 1, 2, ... so that no PDF overwrites
     * another. A line that fails, or whose PDF cannot be signed, is skipped.
     */
    @Override
    protected List<String> doInBackground() throws Exception {
        String text = new String(Files.readAllBytes(new File(filePath).toPath()));
        // The last 256 characters are the hex signature that PDFSigner.checkSignature verified.
        String[] lines = text.substring(0, text.length() - 256).trim().split("\\r?\\n");
        StringBuilder footer = new StringBuilder();
        List<String> bodyLines = new ArrayList<String>();
        for (String line : lines) {
            String tag = line.split("\\^", -1)[0];
            if (tag.equalsIgnoreCase("FH") || tag.equalsIgnoreCase("FT")) {
                footer.append(footer.length() > 0 ? "\n" : "").append(line);
            } else if ((tag.equalsIgnoreCase("PB") || tag.equalsIgnoreCase("PD")) && line.contains("^")) {
                bodyLines.add(line);
            }
        }
        Map<String, Integer> linesPerPAN = new HashMap<String, Integer>();
        List<String> files = new ArrayList<String>();
        for (String line : bodyLines) {
            String pan = line.split("\\^", -1)[1];
            Integer count = linesPerPAN.containsKey(pan) ? linesPerPAN.get(pan) : 0;
            linesPerPAN.put(pan, count + 1);
            FormRequest formRequest = new FormRequest();
            formRequest.setFooter(footer.toString());
            formRequest.setBodyPb(line);
            formRequest.setOutputFolderPath(outputFolder.getAbsolutePath());
            try {
                String fileName = Form16Exporter.exportForm(formRequest, new FormResponse(),
                        withDigitalSignature, count).getOutputFileName();
                if (!fileName.isEmpty()) {
                    if (withDigitalSignature) {
                        sign(new File(outputFolder, fileName));
                    }
                    files.add(fileName);
                }
            } catch (PDFCreationException | GeneralSecurityException | IOException | DocumentException e) {
                System.out.println("in CreatePDFTask, line skipped: " + e);
            }
        }
        return files;
    }

    /**
     * Signs the PDF in place with the soft token's key and chain, or else with those of the
     * selected certificate store entry.
     */
    private void sign(File pdf) throws GeneralSecurityException, IOException, DocumentException {
        PrivateKey key = privateKey;
        Certificate[] chain = certificateChain;
        if (key == null && storeEntry != null) {
            key = storeEntry.getPrivateKey();
            chain = storeEntry.getCertificateChain();
        }
        PdfReader reader = new PdfReader(Files.readAllBytes(pdf.toPath()));
        ByteArrayOutputStream signed = new ByteArrayOutputStream();
        PdfStamper stamper = PdfStamper.createSignature(reader, signed, '\0');
        stamper.getSignatureAppearance().setCrypto(key, chain, null, PdfSignatureAppearance.WINCER_SIGNED);
        stamper.close();
        Files.write(pdf.toPath(), signed.toByteArray());
    }

    /** Removes the folder and everything under it; a missing folder is no error. */
    public static void removeFiles(File folder) {
        File[] children = folder.listFiles();
        if (children != null) {
            for (File child : children) {
                removeFiles(child);
            }
        }
        folder.delete();
    }
}
