/*
 * Drives the real PDFSigner window through Swing from the test thread. One shown window is shared
 * by the tests, so state left by one test, such as a loaded key, carries into the next. Actions
 * that open a modal dialog are started with invokeLater, because invokeAndWait would block until
 * the dialog closes. The test thread then polls the open dialogs with inDialog, answers them on
 * the event thread, and uses an empty invokeAndWait as a barrier so that queued work has run
 * before it checks the result. Private methods and fields are reached by reflection.
 */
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
import java.awt.event.ActionEvent;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.security.KeyStore;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import net.lingala.zip4j.core.ZipFile;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The window and the checks that Proceed and the soft token Browse rest on. Needs a display. */
public class PDFSignerTest {

    /**
     * Built and shown once in startWindow, on the event thread.
     */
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

    /** The first component of the type under the container, with the text when one is given. */
    private static <T extends Component> T find(Container container, Class<T> type, String text) {
        // Depth first: a component is tested before its children, so the first match in that order
        // wins.
        for (Component c : container.getComponents()) {
            // Any text given is read through AbstractButton, so only button types may be searched
            // by text; other types must pass null.
            if (type.isInstance(c) && (text == null || text.equals(((AbstractButton) c).getText()))) {
                return type.cast(c);
            }
            T inside = c instanceof Container ? find((Container) c, type, text) : null;
            if (inside != null) {
                return inside;
            }
        }
        return null;
    }

    /** Waits for a dialog that shows a component of the type, and returns that component. */
    private static <T extends Component> T inDialog(Class<T> type) throws InterruptedException {
        // 100 tries 100 ms apart give a dialog about ten seconds to appear; only showing JDialogs
        // are searched.
        for (int i = 0; i < 100; i++) {
            for (Window w : Window.getWindows()) {
                T found = w instanceof JDialog && w.isShowing() ? find((JDialog) w, type, null) : null;
                if (found != null) {
                    return found;
                }
            }
            Thread.sleep(100);
        }
        // Thrown as an AssertionError so that a dialog that never appears fails the test rather
        // than erroring it.
        throw new AssertionError("no dialog with a " + type.getSimpleName());
    }

    private static void onEventThread(Runnable runnable) throws Exception {
        // Also used with an empty runnable as a barrier: it returns only after every event queued
        // before it has run.
        SwingUtilities.invokeAndWait(runnable);
    }

    @Test
    public void windowShowsItsPanelsAndProceedAsksForTheInputFile() throws Exception {
        // A height above 400 shows the panels were laid out, not just the frame created.
        assertTrue(signer.getHeight() > 400);
        for (String text : new String[] {"Browse", "View Certificate", "Proceed", "Cancel"}) {
            assertNotNull(text, find(signer.getContentPane(), AbstractButton.class, text));
        }
        final AbstractButton proceed = find(signer.getContentPane(), AbstractButton.class, "Proceed");
        // invokeLater, because Proceed shows a modal message and would block an invokeAndWait
        // until closed.
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                proceed.doClick();
            }
        });
        JOptionPane pane = inDialog(JOptionPane.class);
        assertEquals("Please select the input file", pane.getMessage());
        // Disposing the dialog's window closes the message and lets the click handler return.
        SwingUtilities.getWindowAncestor(pane).dispose();
    }

    /** Chooses the PKCS#12 file with the soft token Browse and answers each password it asks. */
    private static void loadSoftToken(final File p12, String... passwords) throws Exception {
        // The private action handler is invoked with a null event, so it must not read its event.
        final Method browse = PDFSigner.class.getDeclaredMethod("softTokenBrowseButtonActionPerformed", ActionEvent.class);
        browse.setAccessible(true);
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                try {
                    browse.invoke(signer, (ActionEvent) null);
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }
        });
        // Selecting the file and approving closes the chooser and lets the handler go on to ask
        // for a password.
        final JFileChooser chooser = inDialog(JFileChooser.class);
        onEventThread(new Runnable() {
            public void run() {
                chooser.setSelectedFile(p12);
                chooser.approveSelection();
            }
        });
        // Each password dialog is awaited in turn; a dialog that never comes fails in inDialog.
        for (final String password : passwords) {
            final JPasswordField field = inDialog(JPasswordField.class);
            onEventThread(new Runnable() {
                public void run() {
                    field.setText(password);
                    ((JOptionPane) SwingUtilities.getAncestorOfClass(JOptionPane.class, field)).setValue(JOptionPane.OK_OPTION);
                }
            });
        }
    }

    @Test
    public void aSoftTokenOpenedAtTheSecondPasswordListsItsEntry() throws Exception {
        // The wrong password first: the handler must ask again and accept the second answer.
        loadSoftToken(new File(getClass().getResource("/signer.p12").toURI()), "wrong", "secret123");
        // Runs after the rest of the Browse action, which the last answer let go on.
        onEventThread(() -> { });
        assertNotNull("no entries listed", signer.getSoftTokenstoreTable());
        // The resource store holds one key entry, so one row is listed.
        assertEquals(1, signer.getSoftTokenstoreTable().getRowCount());
    }

    @Test
    public void aTokenWhoseKeyCannotBeReadIsRefusedAndTheEarlierKeyDropped() throws Exception {
        File p12 = new File(getClass().getResource("/signer.p12").toURI());
        // A good token is loaded first so that privateKey is set, whatever earlier tests left
        // behind.
        loadSoftToken(p12, "secret123");
        onEventThread(() -> { });
        assertNotNull(signer.privateKey);

        KeyStore store = KeyStore.getInstance("PKCS12");
        store.load(new FileInputStream(p12), "secret123".toCharArray());
        KeyStore keyPassword = KeyStore.getInstance("PKCS12");
        // A PKCS#12 store must be loaded, here empty, before entries can be set.
        keyPassword.load(null, null);
        // The key is saved under "other" while the store keeps the old password, so the store
        // opens but its key cannot be read with that password.
        keyPassword.setKeyEntry("signer", store.getKey("signer", "secret123".toCharArray()), "other".toCharArray(),
                store.getCertificateChain("signer"));
        File other = folder.newFile("other.p12");
        try (FileOutputStream out = new FileOutputStream(other)) {
            keyPassword.store(out, "secret123".toCharArray());
        }
        loadSoftToken(other, "secret123");
        JOptionPane warning = inDialog(JOptionPane.class);
        assertEquals("This is not a valid certificate. There is no private key associated with this certificate.",
                warning.getMessage());
        SwingUtilities.getWindowAncestor(warning).dispose();
        // Waits for the handler to finish after the warning closes, so the dropped key can be
        // checked.
        onEventThread(() -> { });
        assertNull(signer.privateKey);
    }

    @Test
    public void bothChoosersListFoldersToOpen() throws Exception {
        File sub = folder.newFolder("sub");
        // Each chooser opens modally, hence invokeLater; accepting a plain folder means folders
        // are listed so the user can open them.
        SwingUtilities.invokeLater(() -> signer.InputFileChooser());
        JFileChooser zips = inDialog(JFileChooser.class);
        assertTrue(zips.accept(sub));
        onEventThread(zips::cancelSelection);
        SwingUtilities.invokeLater(() -> signer.P12Chooser());
        JFileChooser tokens = inDialog(JFileChooser.class);
        assertTrue(tokens.accept(sub));
        onEventThread(tokens::cancelSelection);
    }

    @Test
    public void proceedTakesAnOutputFolderTypedIntoItsField() throws Exception {
        final File zip = zipWith("f.txt");
        final PDFSigner[] window = new PDFSigner[1];
        onEventThread(() -> {
            window[0] = new PDFSigner();
            // This window is never shown; its private fields are filled on the event thread as
            // typing would fill them.
            text(window[0], "jTextFieldInputFile").setText(zip.getPath());
            text(window[0], "jinputFilePasswordField").setText("pw");
            text(window[0], "jTextFieldOutputFolder").setText(folder.getRoot().getPath());
        });
        // A separate window keeps the shared one's state out of this run.
        SwingUtilities.invokeLater(() -> find(window[0].getContentPane(), AbstractButton.class, "Proceed").doClick());
        JOptionPane ask = inDialog(JOptionPane.class);
        assertEquals("Do you want to continue without Digital Signature?", ask.getMessage());
        // No key is loaded, so Proceed first asks whether to go on unsigned.
        onEventThread(() -> ask.setValue(JOptionPane.YES_OPTION));
        JOptionPane summary = inDialog(JOptionPane.class);
        // The zip's only entry holds a single line, and a file with no second line fails the
        // version check, as onlyVersionV16InTheSecondLinePasses shows, so no PDF is made.
        assertEquals("Please place a download request again for the file " + zip.getName()
                + " as this version is not compatible with the PDF Converter Utility\n0 PDFs are generated sucessfully.",
                summary.getMessage());
        SwingUtilities.getWindowAncestor(summary).dispose();
        // No temp folder may be left in the output folder after the run.
        assertFalse(new File(folder.getRoot(), "temp").exists());
        onEventThread(window[0]::dispose);
    }

    private static JTextField text(PDFSigner window, String name) {
        try {
            // getDeclaredField reaches the private field; reflection failures are rethrown
            // unchecked so the lambdas above can call this.
            Field field = PDFSigner.class.getDeclaredField(name);
            field.setAccessible(true);
            return (JTextField) field.get(window);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    @Test
    public void onlyVersionV16InTheSecondLinePasses() throws Exception {
        File file = folder.newFile();
        Files.write(file.toPath(), "FH^x\nFT^v1.6^NAME".getBytes());
        // The version text is compared without case: "v1.6" passes.
        assertTrue(signer.checkFileVersion(file.getPath()));
        Files.write(file.toPath(), "FH^x\nFT^V1.5^NAME".getBytes());
        assertFalse(signer.checkFileVersion(file.getPath()));
        Files.write(file.toPath(), "FT^V1.6^NAME".getBytes());
        // A single line fails even with V1.6, because only the second line is checked.
        assertFalse(signer.checkFileVersion(file.getPath()));
    }

    @Test
    public void aFileNotSignedByTheBuiltInKeyIsRefused() throws Exception {
        StringBuilder text = new StringBuilder(TestLines.fh(2025) + "\n" + TestLines.FT + "\n");
        for (int i = 0; i < 256; i++) {
            // Fills the 256 places of a signature with a repeating run of hex digits, which no
            // signing key produced.
            text.append(Integer.toHexString(i % 16));
        }
        File file = folder.newFile();
        Files.write(file.toPath(), text.toString().getBytes());
        Method check = PDFSigner.class.getDeclaredMethod("checkSignature", String.class);
        check.setAccessible(true);
        // invoke returns a boxed Boolean, so it is compared with false as an object.
        assertEquals(false, check.invoke(signer, file.getPath()));
    }

    @Test
    public void aZipEntryLandingOutsideTempIsRefused() throws Exception {
        // The method is static, hence the null target when invoked.
        Method inside = PDFSigner.class.getDeclaredMethod("entriesStayInside", ZipFile.class, String.class);
        inside.setAccessible(true);
        String temp = folder.getRoot() + File.separator + "temp";
        assertEquals(true, inside.invoke(null, new ZipFile(zipWith("a/b.txt")), temp));
        assertEquals(false, inside.invoke(null, new ZipFile(zipWith("../b.txt")), temp));
        // "../temp2" names a folder beside temp whose path starts with the same characters, so
        // only a check on whole path parts refuses it.
        assertEquals(false, inside.invoke(null, new ZipFile(zipWith("../temp2/b.txt")), temp));
    }

    private File zipWith(String entry) throws Exception {
        // newFile gives a fresh name on each call, so a test may build several zips.
        File zip = folder.newFile();
        ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip));
        out.putNextEntry(new ZipEntry(entry));
        out.write("FH^x".getBytes());
        // close writes the central directory; without it the file is not a readable zip.
        out.close();
        return zip;
    }
}
