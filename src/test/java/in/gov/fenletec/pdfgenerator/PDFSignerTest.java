package in.gov.fenletec.pdfgenerator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import in.gov.fenletec.TestLines;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.security.KeyStore;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import net.lingala.zip4j.core.ZipFile;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import util.KeyStoreTable;
import util.KeyStoreUtils;

/** The window and the checks that Proceed and the soft token Browse rest on. Needs a display. */
public class PDFSignerTest {

    private static PDFSigner signer;

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @BeforeClass
    public static void startWindow() throws Exception {
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                signer = new PDFSigner();
                signer.setVisible(true);
            }
        });
    }

    private static AbstractButton button(Container container, String text) {
        for (Component c : container.getComponents()) {
            if (c instanceof AbstractButton && text.equals(((AbstractButton) c).getText())) {
                return (AbstractButton) c;
            }
            if (c instanceof Container && button((Container) c, text) != null) {
                return button((Container) c, text);
            }
        }
        return null;
    }

    @Test
    public void windowShowsItsPanelsAndProceedAsksForTheInputFile() throws Exception {
        assertTrue(signer.getHeight() > 400);
        for (String text : new String[] {"Browse", "View Certificate", "Proceed", "Cancel"}) {
            assertNotNull(text, button(signer.getContentPane(), text));
        }
        final AbstractButton proceed = button(signer.getContentPane(), "Proceed");
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                proceed.doClick();
            }
        });
        JOptionPane pane = null;
        for (int i = 0; i < 100 && pane == null; i++) {
            Thread.sleep(100);
            for (Window w : Window.getWindows()) {
                if (w instanceof JDialog && w.isShowing()) {
                    pane = (JOptionPane) ((JDialog) w).getContentPane().getComponent(0);
                }
            }
        }
        assertNotNull("no message shown", pane);
        assertEquals("Please select the input file", pane.getMessage());
        SwingUtilities.getWindowAncestor(pane).dispose();
    }

    @Test
    public void onlyVersionV16InTheSecondLinePasses() throws Exception {
        File file = folder.newFile();
        Files.write(file.toPath(), "FH^x\nFT^v1.6^NAME".getBytes());
        assertTrue(signer.checkFileVersion(file.getPath()));
        Files.write(file.toPath(), "FH^x\nFT^V1.5^NAME".getBytes());
        assertFalse(signer.checkFileVersion(file.getPath()));
        Files.write(file.toPath(), "FT^V1.6^NAME".getBytes());
        assertFalse(signer.checkFileVersion(file.getPath()));
    }

    @Test
    public void aFileNotSignedByTheBuiltInKeyIsRefused() throws Exception {
        StringBuilder text = new StringBuilder(TestLines.fh(2025) + "\n" + TestLines.FT + "\n");
        for (int i = 0; i < 256; i++) {
            text.append(Integer.toHexString(i % 16));
        }
        File file = folder.newFile();
        Files.write(file.toPath(), text.toString().getBytes());
        Method check = PDFSigner.class.getDeclaredMethod("checkSignature", String.class);
        check.setAccessible(true);
        assertEquals(false, check.invoke(signer, file.getPath()));
    }

    @Test
    public void aZipEntryLandingOutsideTempIsRefused() throws Exception {
        Method inside = PDFSigner.class.getDeclaredMethod("entriesStayInside", ZipFile.class, String.class);
        inside.setAccessible(true);
        String temp = folder.getRoot() + File.separator + "temp";
        assertEquals(true, inside.invoke(null, new ZipFile(zipWith("a/b.txt")), temp));
        assertEquals(false, inside.invoke(null, new ZipFile(zipWith("../b.txt")), temp));
        assertEquals(false, inside.invoke(null, new ZipFile(zipWith("../temp2/b.txt")), temp));
    }

    private File zipWith(String entry) throws Exception {
        File zip = folder.newFile();
        ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip));
        out.putNextEntry(new ZipEntry(entry));
        out.write("FH^x".getBytes());
        out.close();
        return zip;
    }

    @Test
    public void softTokenOpensOnlyWithItsPasswordAndListsItsKeyEntry() throws Exception {
        File p12 = new File(getClass().getResource("/signer.p12").toURI());
        assertNull(KeyStoreUtils.getPKCS12Store(p12, "wrong".toCharArray()));
        KeyStore store = KeyStoreUtils.getPKCS12Store(p12, "secret123".toCharArray());
        KeyStoreTable table = new KeyStoreTable(store);
        assertEquals(1, table.getRowCount());
        assertNull(table.getSelectedEntry());
        table.setRowSelectionInterval(0, 0);
        assertEquals("signer", table.getSelectedEntry().getAlias());
    }
}
