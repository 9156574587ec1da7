/*
 * Builds a Swing window that turns password-protected ZIP files into PDFs, optionally signed with
 * a key from a PKCS#12 file or, on Windows, from the user's certificate store. Proceed walks the
 * comma-separated input list. Each ZIP is unpacked into a temp folder under the output folder, and
 * its single extracted file must pass checkFileVersion and checkSignature before it goes to
 * CreatePDFTask, whose result is awaited before temp is cleared. keyStore is filled by
 * displayCertificateStore at start-up and replaced by the P12 handler, so it holds whichever store
 * was loaded last. Each batch ends by clearing the password, key and selections.
 */
package in.gov.fenletec.pdfgenerator;

import emascertviewer.CertViewer;

import in.gov.fenletec.constants.Constants;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.Signature;
import java.security.SignatureException;
import java.security.UnrecoverableKeyException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.List;
import java.util.StringTokenizer;
import java.util.concurrent.ExecutionException;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.WindowConstants;
import javax.swing.border.BevelBorder;
import javax.swing.filechooser.FileFilter;

import net.lingala.zip4j.core.ZipFile;
import net.lingala.zip4j.exception.ZipException;
import net.lingala.zip4j.model.FileHeader;

import util.DialogBox;
import util.GUIUtils;
import util.KeyStoreTable;
import util.KeyStoreUtils;

/**
 * Main frame. The constructor must run initComponents before it centres the window, because the
 * frame size used for centring comes from the pack call at the end of initComponents.
 */
public class PDFSigner extends JFrame {

    private static final long serialVersionUID = 1L;
    /**
     * Hex text of an X.509-encoded RSA public key. checkSignature turns it into bytes with
     * hexToBytes, builds the key with KeyFactory, and checks with it the signature stored at the
     * end of each extracted file.
     */
    private static final String PUBLIC_KEY_STRING = "30819f300d06092a864886f70d010101050003818d00308189028181008cd22a770cc6e36a0da72d49911e83e141231e8fcf8716201809bab555a0aba841aefeb1836437383b669902a65212ce09c666f6aa1de12adef113754c30df70e46818a18931a91197d6bf6d0585f9d170205f79b043c61afbb69a323eb0330c2ca5727d739ca9f8729495aa631adb5e85872d199bad255423393e7a0916dee70203010001";

    /**
     * Trimmed alias given to setCertificateName; the label shows the separate display name passed
     * with it.
     */
    private String certificateName = null;
    /**
     * Kept together with jLabelValidity by setValidity; issuerName below is kept with its label
     * the same way by setIssuerName.
     */
    private String validity = null;
    private String issuerName = null;
    /**
     * Set by viewActionPerformed to the P12 path with each backslash doubled, or to "Windows
     * Store" when the P12 path field is empty.
     */
    private String selectedCertificate=null;
    /**
     * Still null when the constructor copies it to jLabelCertName, so that label starts empty.
     */
    private String subjectName = null;
    /**
     * Null while the constructor runs, so the picture panel is filled only by a later setImagePath
     * call.
     */
    private String imagePath = null;
    /**
     * Comma-joined absolute paths of the last ZIP pick; both file choosers use it as their
     * starting location.
     */
    private String inputFileDir=null;
    /**
     * Output folder. Proceed rebuilds it from the output text field, and deleteTempFiles and
     * GetTempDirectory derive the temp path from it.
     */
    private File outputTargetDirectory = null;
    JLabel labelImage;
    /**
     * Set by main through setSignerType and handed out by getSignerType.
     */
    String signerType = null;

    private JButton jButtonCancel;
    private JButton jButtonProceed;
    private JLabel jLabelCertName;
    private JLabel jLabelDefaultOutputFolder;
    private JLabel jLabelIssuerName;
    private JLabel jLabelValidity;
    private JPanel jPanelDisplayImage;
    private JPanel jPanelImage;
    private JTextField jTextFieldInputFile;
    private JTextField jTextFieldOutputFolder;
    private JLabel jLabelProgressBar;
    ImageIcon cancelIcon;
    ImageIcon saveIcon;
    private JPasswordField jinputFilePasswordField;
    private JTextField targetField;
    private JPanel wizardPanel;
    /**
     * On Windows, replaced by the panel returned from displayCertificateStore; on other systems it
     * stays this empty panel.
     */
    private JComponent certificateStorePanel=new JPanel();
    /**
     * Container that displayCertificateStore fills with the store table's scroll pane and returns.
     */
    private JPanel panel=null;
    /**
     * Loaded by displayCertificateStore and replaced by the P12 handler; viewActionPerformed reads
     * certificates from whichever store is held here.
     */
    private KeyStore keyStore=null;
    /**
     * Table of the Windows store entries; its selected entry counts as a certificate choice in
     * Proceed.
     */
    private KeyStoreTable storeTable;
    /**
     * Table of the loaded P12 entries; Proceed sets it back to null after a batch.
     */
    private KeyStoreTable softTokenstoreTable;
    /**
     * Holds the scroll pane of the P12 table; emptied and refilled on each successful P12 load,
     * and emptied again after Proceed.
     */
    private JPanel softTokenCertificatePanel;
    /**
     * Open certificate viewer window; its closing listener hides it and sets this back to null.
     */
    private CertViewer certViewer=null;
    private String certSelected=null;
    /**
     * Filled only by the P12 handler, passed as they are to each CreatePDFTask, and set back to
     * null at the end of Proceed.
     */
    PrivateKey privateKey = null;
    Certificate[] certificateChain = null;
    private JLabel jLabelProgressBarStatus;
    /**
     * Path of the single file extracted for the current ZIP; the version check, the signature
     * check and the task all read it.
     */
    String destinationFilePath="";
    /**
     * Reset to true at the start of each Proceed, and false once the user agrees to continue
     * without a certificate.
     */
    boolean withDigitalSignature=true;
    /**
     * List that the last task handed back through get, or null when get threw.
     */
    List<String> filesCreated;

    public PDFSigner() {
        // The look and feel is set before initComponents creates any component, so every component
        // picks up the system style.
        super("TRACES FORM-16 PART-B PDF Generation Utility V1.6L");
        //Set the system look and feel
        try {
            UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
        } catch (Exception e) {
           // keeps current look and feel
        }
        //Initialize the UI components
        initComponents();

        //Set the icon image for the JFrame
        setIconImage(Toolkit.getDefaultToolkit().
        getImage(GUIUtils.class.getClassLoader().getResource("images/cpctds-logo.jpg")));
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();

        //Align the JFrame to the center of the desktop
        int w = this.getWidth(), h = this.getHeight()+75;
        // Centres the packed frame with an extra downward offset. Example: a 1366x768 screen with
        // a 660x560 frame gives h = 635, x = (1366 - 660) / 2 = 353 and y = (768 + 50 - 635) / 2 =
        // 91.
        setLocation((screenSize.width - w) / 2,
                (screenSize.height + 50 - h) / 2);

        //Create a new gridlayout for the logo
        GridLayout imagesLayout = new GridLayout(1, 2);

        //Sets the layout manager for the JPanel jPanelImage
        jPanelImage.setLayout(imagesLayout);
        jPanelImage.setBackground(Color.WHITE);

        //Sets the dimension of the size of the JPanel jPanelImage
        //if images of different heights and weights are included it will make the JLabel
        //components align with JPanel
        Dimension verticalLogoDim = new Dimension(100, 75);
        // Both labels share the 100x75 preferred size, so the logo and the blank spacer fill equal
        // cells.
        Icon icon1 = GUIUtils.getImageIcon("images/tds-logo.png", "logo");
        JLabel logoLabel = new JLabel();
        logoLabel.setIcon(icon1);
        logoLabel.setPreferredSize(verticalLogoDim);

        Icon icon2 = GUIUtils.getImageIcon("images/blank.gif","logo");
        JLabel othersLabel = new JLabel();
        othersLabel.setIcon(icon2);
        othersLabel.setPreferredSize(verticalLogoDim);

        // GridLayout fills its cells in the order components are added and does not use the
        // BorderLayout constraints, so the logo takes the first cell and the spacer the second.
        jPanelImage.add(logoLabel, BorderLayout.CENTER);
        jPanelImage.add(othersLabel,BorderLayout.WEST);

        //Sets the image on the JPanel jPanelDisplayImage
        if (imagePath != null && (new File(imagePath)).exists()) {
            ImageIcon icon = new ImageIcon(imagePath);
            labelImage = new JLabel();
            Dimension labelDim = new Dimension(223,100);
            labelImage.setIcon(icon);
            labelImage.setPreferredSize(labelDim);

            jPanelDisplayImage.setLayout(new GridLayout(1, 0));
            jPanelDisplayImage.setBackground(Color.WHITE);
            jPanelDisplayImage.add(labelImage, BorderLayout.CENTER);
            icon = null;
            labelDim = null;
        }

        // Icons are loaded through GUIUtils from the classpath and placed next to the Proceed and
        // Cancel captions.
        saveIcon = GUIUtils.getImageIcon("images/greentrans2.jpg","Proceed");
        cancelIcon = GUIUtils.getImageIcon("images/critical.png","Cancel");

        //Sets the Icon on the JBuutons
        jButtonCancel.setIcon(cancelIcon);
        jButtonProceed.setIcon(saveIcon);

        // subjectName, validity and issuerName are all still null here, so the three labels show
        // nothing until the setters run.
        jLabelCertName.setText(subjectName);
        jLabelValidity.setText(validity);
        jLabelIssuerName.setText(issuerName);
        this.setResizable(false);

        // Clearing these locals does not affect the components already added, because the panels
        // and labels keep their own references.
        verticalLogoDim = null;
        logoLabel = null;
        icon2 = null;
        othersLabel = null;
        imagesLayout = null;
        screenSize = null;
    }

    /* Lets the user select the input ZIP files and lists them in the input field.
    */
    private void jButtonInputFolderActionPerformed(ActionEvent evt) {
        // When the chooser is cancelled, InputFileChooser returns null, indexing it throws a
        // NullPointerException, and the catch below swallows it, so the input field keeps its
        // earlier text.
        File[] inputTargetDirectories=null;
        File inputTargetDirectory=null;
        File inputDirectoryName=null;
        String inputFileListNames=null;
        try {
            inputTargetDirectories = InputFileChooser();
            inputTargetDirectory=inputTargetDirectories[0];
            /**
             * Null check is required for cases when user has not selected any input file in the file select dialog box
             */
            if (inputTargetDirectory!=null) {
                // Only the first picked file is checked for existence here; Proceed checks every
                // file again before it opens it.
                inputDirectoryName = new File(inputTargetDirectory.getAbsolutePath());
                if (!inputDirectoryName.exists()){
                    JOptionPane.showMessageDialog(this, "The input file does not exists");
                    return;
                }
            }
            inputFileListNames="";
            if (inputTargetDirectories!=null && inputTargetDirectories.length>0) {
                // Joins all picked paths with commas, which Proceed later splits back apart.
                // Example: picking a.zip and b.zip in C:\in gives "C:\in\a.zip,C:\in\b.zip".
                inputFileListNames=inputTargetDirectories[0].getAbsolutePath();
                for (int i =1;i<inputTargetDirectories.length;i++) {
                    inputFileListNames=inputFileListNames+","+inputTargetDirectories[i].getAbsolutePath();
                }
            }
            // Remembered so that the next chooser opens near the last pick.
            inputFileDir=inputFileListNames;
            jTextFieldInputFile.setText(inputFileListNames);
            inputTargetDirectory=null;
            inputDirectoryName=null;
            inputFileListNames=null;
            inputTargetDirectories=null;
        } catch (Exception e) {
            inputTargetDirectory=null;
            inputDirectoryName=null;
            inputFileListNames=null;
            inputTargetDirectories=null;
        } finally {
            inputTargetDirectory=null;
            inputDirectoryName=null;
            inputFileListNames=null;
            inputTargetDirectories=null;
        }
    }

    /**
     * Shows a single-file open dialog limited by P12Filter and parented to wizardPanel. It returns
     * the chosen file, or null on cancel or when any exception occurs.
     */
    public File P12Chooser() {
        try {
            JFileChooser jfc = new JFileChooser();
            jfc.setDialogTitle("Select a File ");
            jfc.setDialogType(JFileChooser.OPEN_DIALOG);
            jfc.setFileFilter(new P12Filter());
            jfc.setMultiSelectionEnabled(false);
            jfc.setFileSelectionMode(JFileChooser.FILES_ONLY);
            int status = jfc.showDialog(wizardPanel, "OK");
            if ( status == JFileChooser.APPROVE_OPTION ) {
                return jfc.getSelectedFile();
            }
        } catch (Exception e) {
           return null;
        }
        return null;
    }

    /**
     * Loads a PKCS#12 file chosen by the user. It asks for the password until KeyStoreUtils
     * returns a store or the user cancels, then reads the key and chain of the file's last alias
     * and shows the store in softTokenCertificatePanel.
     */
    private void softTokenBrowseButtonActionPerformed(ActionEvent evt) {
        // Cleared before the pick, so a cancelled pick also leaves keyStore null.
        keyStore=null;
        File targetDirectory=null;
        targetDirectory = P12Chooser();
        if(targetDirectory==null){
            return;
        }
            try{
                if(keyStore==null){
                char[] pass = null;
                boolean firstAsk=true;
                pass=DialogBox.askPassword(this,"Enter the token Password.",firstAsk);
                    // A null password from the first prompt ends the handler with nothing loaded
                    // and the path field unchanged.
                    if (pass != null) {
                        firstAsk=false;
                        keyStore=KeyStoreUtils.getPKCS12Store(targetDirectory, pass);
                        // Loops until a store loads and break is reached, or until a return on
                        // cancel or on failure; a null store leads to the retry prompt in the else
                        // branch.
                        do{
                        if(keyStore!=null){
                            String alias = null;
                            Enumeration<String> it;
                            try {
                                it = keyStore.aliases();
                                // Walks every alias and keeps only the last one, so for a file
                                // with a single entry that entry's alias is used.
                                while (it.hasMoreElements()) {
                                    alias = it.nextElement();
                                }
                                // The key is read with the same password that opened the store.
                                privateKey = (PrivateKey) keyStore.getKey(alias,pass);
                                certificateChain = keyStore.getCertificateChain(alias);
                            } catch (KeyStoreException | UnrecoverableKeyException | NoSuchAlgorithmException ex) {
                                // A key that cannot be read is refused like an entry without one,
                                // and no key of an earlier token is kept.
                                privateKey = null;
                                certificateChain = null;
                                DialogBox.showWarningBox(this,"This is not a valid certificate. There is no private key associated with this certificate.");
                                targetDirectory=null;
                                return;
                            }

                            try {
                                // The table is built from the whole store; a CertificateException
                                // here refuses the file, but privateKey and certificateChain
                                // already hold the values read above.
                                softTokenstoreTable = new KeyStoreTable(keyStore);
                            } catch (CertificateException ex) {
                                DialogBox.showWarningBox(this,"This is not a valid certificate. There is no private key associated with this certificate.");
                                targetDirectory=null;
                                return;
                            }
                            // The path field is filled only after the key and table were read, so
                            // a refused file leaves the field with its earlier text.
                            targetField.setText(targetDirectory.getAbsolutePath());
                            softTokenCertificatePanel.removeAll();
                            JScrollPane pkcsPane = new JScrollPane(softTokenstoreTable);
                            pkcsPane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
                            pkcsPane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
                            // A 500x20 preferred viewport gives the P12 table room for about one
                            // row, with scroll bars added when needed.
                            pkcsPane.getViewport().setPreferredSize(new Dimension(500, 20));
                            pkcsPane.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createEmptyBorder(0, 10, 0, 10), BorderFactory.createBevelBorder(BevelBorder.LOWERED)));
                            softTokenCertificatePanel.add(pkcsPane);
                            softTokenCertificatePanel.revalidate();
                            softTokenCertificatePanel.repaint();
                            // Leaves the retry loop after a successful load.
                            break;
                        }else{
                           // Re-prompts after a store that did not load; cancelling here ends the
                           // handler with a message.
                           pass=DialogBox.askPassword(this,"Enter the correct token password.",true);
                            if (pass == null) {
                                JOptionPane.showMessageDialog(this,"The operation is cancelled");
                                targetDirectory=null;
                                return;
                            }
                           keyStore=KeyStoreUtils.getPKCS12Store(targetDirectory, pass);
                        }
                        }while(true);
                    }
                }
            }catch(KeyStoreException e){
                // A KeyStoreException ends the handler quietly, with keyStore left as the last
                // call set it.
                targetDirectory=null;
                return;
            }finally{
                targetDirectory=null;
            }
    }

    /**
     * A cancelled chooser clears the output field and shows the default-folder hint again, with
     * outputTargetDirectory left null.
     */
    private void jButtonOutputFolderActionPerformed(ActionEvent evt) {
        outputTargetDirectory=targetDirectoryChooser();
        if (outputTargetDirectory==null) {
            jLabelDefaultOutputFolder.setVisible(true);
            jTextFieldOutputFolder.setText("");
        } else {
            File   outputDirectoryName = null;
            outputDirectoryName = new File(outputTargetDirectory.getAbsolutePath());
            // A chosen path that is missing or is not a folder is refused, and the field keeps its
            // earlier text.
            if (!outputDirectoryName.exists() || !outputDirectoryName.isDirectory()) {
                JOptionPane.showMessageDialog(this, "The destination folder you are selecting does not exists or the destination selected is not a folder");
                return;
            }
            //Sets the text in the jTextFieldOutputFolder to the selected directory
            jTextFieldOutputFolder.setText(outputTargetDirectory.getAbsolutePath());

            //If the selected text contains some value then the jLabel for the jTextfield will be set to invisible
            if(!jTextFieldOutputFolder.getText().equals("")){
                jLabelDefaultOutputFolder.setVisible(false);
            }
        }
    }

    private void jButtonCancelActionPerformed(ActionEvent evt) {
        // Yes ends the JVM through System.exit(0); No leaves the window as it was.
        int result = JOptionPane.showConfirmDialog(this, "Do you want to exit from TRACES-PDF Generation Utility?","Cancel", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
        if (result==JOptionPane.YES_OPTION) {
            System.exit(0);
        }
    }

    /**
     * Runs one conversion batch. It checks the form, then for each listed ZIP extracts, checks and
     * converts it while collecting error lines, and ends with one summary dialog and a reset of
     * input, password and signing state. The whole batch runs inside this event handler, and each
     * task is awaited with get before the next ZIP starts.
     */
    private void jButtonProceedActionPerformed(ActionEvent evt) {

        // Both values are reset at each click so that a previous batch does not carry over.
        destinationFilePath="";
        withDigitalSignature=true;

        //Error List
        List<String> errorList=new ArrayList<String>();
        // Checks run in the order input file, password, output folder; the first empty one stops
        // the click and gets the focus.
        if(jTextFieldInputFile.getText().equals("")){
            JOptionPane.showMessageDialog(this,"Please select the input file");
            jTextFieldInputFile.requestFocusInWindow();
            return;
        }
        // An empty password field is refused before any ZIP is opened.
        if(jinputFilePasswordField.getPassword()==null || jinputFilePasswordField.getPassword().length<=0){
            JOptionPane.showMessageDialog(this,"Please provide the password for the input file");
            jinputFilePasswordField.setText("");
            jinputFilePasswordField.requestFocusInWindow();
            return;
        }
        if(jTextFieldOutputFolder.getText().equals("")){
            JOptionPane.showMessageDialog(this,"Please select the output folder");
            jTextFieldOutputFolder.requestFocusInWindow();
            return;
        }
        // The prompt appears when no P12 table has been built and no row of the store table is
        // selected with an entry. Answering No stops the click, while Yes or closing the dialog
        // continues without a signature.
        if((softTokenstoreTable==null || softTokenstoreTable.getRowCount()<0) && (storeTable==null || storeTable.getSelectedRow()<0 || storeTable.getSelectedEntry()==null)){
              int continueSigning = JOptionPane.showConfirmDialog(this,"Do you want to continue without Digital Signature?","",JOptionPane.YES_NO_OPTION);
              if (continueSigning==JOptionPane.NO_OPTION) {
                  return;
              }
              withDigitalSignature=false;
        }
        //File used to point to the input file
        File sourceFilePath;
        boolean isValidVersion=false;
        boolean verified=false;

        //Variables used to create the destination file path for the xml
        String destination;

        ZipFile zipFile=null;

        int zipcounter=0;
        int totalFilesCounter=0;
        String zipFileName="";
        // One loop pass per comma-separated piece. Example: "a.zip,b.zip" gives two passes, one
        // for each file.
        String[] inputFileList = jTextFieldInputFile.getText().split(",");
        int inputFileListCount = inputFileList.length;
        sourceFilePath = null;
        File destinationDirectoryPath = null;
        // The same password is tried on every ZIP in the list.
        String password = new String(jinputFilePasswordField.getPassword());
        // Extraction goes to a temp folder under the output folder, the path in the output field
        // whether typed or chosen with Browse. deleteTempFiles and GetTempDirectory build the same path.
        outputTargetDirectory = new File(jTextFieldOutputFolder.getText());
        // Example: an output field of "D:\out" gives the extraction folder "D:\out\temp".
        destination = outputTargetDirectory.getAbsolutePath()+File.separator+"temp";
        File tempFolder = new File(destination);

        //To create a temp folder.
        if(!tempFolder.exists()){
            // Created once before the loop; each failed or finished ZIP empties it again so that
            // the next ZIP starts with an empty folder.
            tempFolder.mkdirs();
        }
                    for(;zipcounter<inputFileListCount;zipcounter++){

                    sourceFilePath = new File(inputFileList[zipcounter]);
                    zipFileName = sourceFilePath.getName();

                    // A missing file records an error and skips the rest of this pass, because
                    // everything that follows sits inside the else branch.
                    if (!sourceFilePath.exists()) {
                        //Deletes the temp folder if exists.
                        if(tempFolder.exists() && tempFolder.isDirectory()){
                            CreatePDFTask.removeFiles(tempFolder);
                        }
                        errorList.add("The input file "+zipFileName+" does not exists");
                        sourceFilePath=null;
                                    }else{
                    try{

                    // Opening the ZipFile object alone does not extract anything; isValidZipFile
                    // then checks that the file really is an archive.
                    zipFile = new ZipFile(sourceFilePath.getAbsolutePath());
                    if(!zipFile.isValidZipFile()){
                        if(tempFolder.exists() && tempFolder.isDirectory()){
                            CreatePDFTask.removeFiles(tempFolder);
                        }
                        errorList.add("Please select the ZIP file downloaded from TRACES");
                        zipFile=null;
                        continue;
                    }
                        // The password is set only for encrypted archives. A wrong one shows up as
                        // a ZipException from extractAll, which the catch reports as an incorrect
                        // password.
                        if(zipFile.isEncrypted()){
                            zipFile.setPassword(password);
                        }
                        // Every entry path is checked before anything is written, so an archive
                        // whose entries would land outside temp is refused whole.
                        if(!entriesStayInside(zipFile, destination)){
                            if(tempFolder.exists() && tempFolder.isDirectory()){
                                CreatePDFTask.removeFiles(tempFolder);
                            }
                            errorList.add("Error while uncompressing the ZIP file"+zipFileName);
                            continue;
                        }
                        // Any ZipException here, whether from a bad password or a damaged entry,
                        // goes to the catch below and is reported as an incorrect password.
                        zipFile.extractAll(destination);
                    }catch(ZipException e){
                        if(tempFolder.exists() && tempFolder.isDirectory()){
                            CreatePDFTask.removeFiles(tempFolder);
                        }
                        errorList.add("Incorrect Password of the file "+zipFileName);
                        if(tempFolder.exists() && tempFolder.isDirectory()){
                            CreatePDFTask.removeFiles(tempFolder);
                        }
                        continue;
                    }finally{
                        // Also runs on each continue above, so the reference is dropped on every
                        // path out of the try.
                        zipFile=null;
                    }

                    // This checks the folder in the output field, under which temp lives. A
                    // missing destination ends the run, and the summary shows the errors so far.
                    if(!jTextFieldOutputFolder.getText().equals("")) {
                            destinationDirectoryPath = new File(jTextFieldOutputFolder.getText());
                            if (!destinationDirectoryPath.exists()) {
                                if(tempFolder.exists() && tempFolder.isDirectory()){
                                    CreatePDFTask.removeFiles(tempFolder);
                                }
                                errorList.add("The destination folder you are selecting does not exists");
                                jTextFieldOutputFolder.setText("");
                                jTextFieldOutputFolder.requestFocusInWindow();
                                jLabelDefaultOutputFolder.setVisible(true);
                                // Leaves the whole loop, so ZIPs later in the list are not tried;
                                // the summary below still shows the errors gathered so far.
                                break;
                            }
                    }
                    // The archive must unpack to exactly one entry. Example: a ZIP holding two
                    // files leaves two names in temp, so the pass is reported as an extraction
                    // error.
                    if(tempFolder.exists() && tempFolder.isDirectory()){
                        if(tempFolder.list().length!=1){
                            if(tempFolder.exists() && tempFolder.isDirectory()){
                                CreatePDFTask.removeFiles(tempFolder);
                            }
                            errorList.add("Error while uncompressing the ZIP file"+zipFileName);
                            continue;
                        }else{
                            // Builds the path of that single entry. Example: "D:\out\temp" plus
                            // "x.txt" gives "D:\out\temp\x.txt".
                            destinationFilePath = destination+File.separator+tempFolder.list()[0];
                        }
                    }
                    // The version is checked before the signature, so an old file is reported as
                    // incompatible even when it would also fail the signature check.
                    isValidVersion=checkFileVersion(destinationFilePath);
                    if(!isValidVersion){
                        if(tempFolder.exists() && tempFolder.isDirectory()){
                            CreatePDFTask.removeFiles(tempFolder);
                        }
                        errorList.add("Please place a download request again for the file "+zipFileName+" as this version is not compatible with the PDF Converter Utility");
                        sourceFilePath=null;
                        destinationFilePath=null;
                        continue;
                    }
                    // A false result here covers any read or crypto failure as well as a real
                    // mismatch, and each of them is reported as tampering.
                    verified=checkSignature(destinationFilePath);
                    if(!verified){
                        if(tempFolder.exists() && tempFolder.isDirectory()){
                            CreatePDFTask.removeFiles(tempFolder);
                        }
                        errorList.add("The input file "+zipFileName+" is tampered");
                        sourceFilePath=null;
                        destinationFilePath=null;
                        continue;
                    }

        //Ask for confirmation before the first file that passed the checks is processed: until
        //then Proceed is still enabled
        if(jButtonProceed.isEnabled()){
            // Disabling Proceed marks that the start dialog has been shown, so later ZIPs in the
            // same batch go straight to conversion.
            jButtonProceed.setEnabled(false);
            jButtonCancel.setEnabled(false);
            jLabelProgressBar.setText("PDF creation in progress");
            // Only Cancel stops the batch; OK or closing the dialog goes on.
            int continueworking = JOptionPane.showConfirmDialog(this,"Starting PDF Generation","",JOptionPane.OK_CANCEL_OPTION);
            if(continueworking==JOptionPane.CANCEL_OPTION){
            jLabelProgressBar.setText("");
            jButtonProceed.setEnabled(true);
            jButtonCancel.setEnabled(true);
            // Deletes only the files lying directly in temp, then the folder itself.
            File tempDirectory =new File(outputTargetDirectory.getAbsolutePath()+File.separator+"temp");
            if(tempDirectory.exists() && tempDirectory.isDirectory()){
            for(File del:tempDirectory.listFiles()){
                del.delete();
            }
            tempDirectory.delete();
            }
            // Returns before the summary, so errors already gathered for earlier ZIPs are not
            // shown and the input fields keep their values.
            return;
            }
        }

        // The task gets the extracted file, the signing choice, the output folder and, when one
        // was loaded, the P12 key and chain, plus this frame as its owner.
        CreatePDFTask task= new CreatePDFTask(destinationFilePath,withDigitalSignature,outputTargetDirectory,privateKey,certificateChain,this);

        //start the execution
        task.execute();

        //wait for the completion of the process.. Requires proper way of doing it.. Need to find out a way
        boolean taskDone=task.isDone();
        try {
           // Waits for the task's list of created files before temp is cleared, so ZIPs are
           // converted one after another. A failed task adds an error line and nothing to the count.
           filesCreated = task.get();
        } catch (InterruptedException ex) {
            filesCreated=null;
        } catch (ExecutionException ex) {
            filesCreated=null;
        } catch (Exception e){
            filesCreated=null;
        }
        // After get has returned or has thrown ExecutionException the task is already done, so in
        // those cases this loop ends at once.
        while (!taskDone) {
            taskDone = task.isDone();
        }
        taskDone=task.isDone();
        //count of the files created in the text
        int count;

        //Receive the value from the doInBackground
        if(filesCreated!=null){
            // Example: a task that reports 3 created files raises totalFilesCounter by 3.
            count=filesCreated.size();
            totalFilesCounter=totalFilesCounter+count;
        }else{
            // A task that threw adds one error line and nothing to the count.
            errorList.add("Error while generating the PDF files of the file "+zipFileName);
        }

        zipFileName=null;
        // Empties temp before the next pass, which the single-entry check above relies on.
        if(tempFolder.exists() && tempFolder.isDirectory()){
            CreatePDFTask.removeFiles(tempFolder);
        }
        // Also removes the resources folder under the output folder, which is left when it holds
        // anything other than .jrprint files.
        deleteTempFiles();
    }
        }
        // Each error line is followed by a newline, and the count line comes after all of them in
        // the same dialog.
        StringBuilder errorMessages = new StringBuilder();
        for (int i = 0;i<errorList.size();i++) {
            errorMessages.append(errorList.get(i));
            errorMessages.append("\n");
        }
        // Only a count of exactly 1 takes the singular text. Example: 1 gives "1 PDF is
        // generated", while 0 or 3 take the plural sentence.
        if (totalFilesCounter == 1) {
            JOptionPane.showMessageDialog(this, errorMessages.append(totalFilesCounter+" PDF is generated sucessfully.").toString());
        } else {
            JOptionPane.showMessageDialog(this, errorMessages.append(totalFilesCounter+" PDFs are generated sucessfully.").toString());
        }
        // Runs again after the loop so that temp is also removed when the loop ended through break
        // or continue.
        deleteTempFiles();
        // Buttons are enabled again whether or not any ZIP reached the start dialog.
        jButtonProceed.setEnabled(true);
        jButtonCancel.setEnabled(true);
        jLabelProgressBar.setText("");
        //Clear password field after finishing job and revalidate
        jTextFieldInputFile.setText("");
        sourceFilePath=null;
        // Clears the input list and the password, while the output folder field keeps its value
        // for the next batch.
        jinputFilePasswordField.setText("");
        //Set withDigitalSignature to false
        withDigitalSignature=false;
        // The soft token table and its key, the P12 path and the store selection are also dropped,
        // so the next run needs a certificate chosen again.
        if(softTokenstoreTable!=null && softTokenstoreTable.getRowCount()>0){
            softTokenstoreTable.removeAll();
            softTokenstoreTable.clearSelection();
            softTokenstoreTable=null;
        }
        privateKey=null;
        certificateChain=null;
        softTokenCertificatePanel.removeAll();
        targetField.setText("");
        password=null;
        // Only the Windows store selection is cleared; the table and its rows stay as they are.
        if(storeTable!=null && storeTable.getSelectedRow()>=0){
            storeTable.clearSelection();
        }
        // Relays out the frame after the P12 panel was emptied.
        validate();
        repaint();
    }

    /**
     * Returns true when every entry, resolved against destination, stays inside it. Paths are
     * canonicalised, so "..", "." and links are resolved before comparing. Example: with
     * destination "/out/temp", the entry "a/b.txt" gives "/out/temp/a/b.txt" and passes, while
     * "../x.txt" gives "/out/x.txt" and fails. An archive that lists no headers passes.
     */
    private static boolean entriesStayInside(ZipFile zipFile, String destination) throws ZipException {
        try {
            String basePath = new File(destination).getCanonicalPath();
            List<?> headers = zipFile.getFileHeaders();
            if (headers != null) {
                for (Object header : headers) {
                    String entryPath = new File(destination, ((FileHeader) header).getFileName()).getCanonicalPath();
                    // Adding the separator keeps a sibling such as "/out/temp2/f" from matching
                    // the base "/out/temp".
                    if (!entryPath.equals(basePath) && !entryPath.startsWith(basePath + File.separator)) {
                        return false;
                    }
                }
            }
            return true;
        } catch (IOException e) {
            // An IOException while resolving a path counts as unsafe, and the caller then refuses
            // the archive.
            return false;
        }
    }

    /**
     * Removes temp under the output folder, including files one level down, and then the .jrprint
     * files and the resources folder. It reads outputTargetDirectory, so that field must be
     * non-null; Proceed sets it from the text field before any call.
     */
    private void deleteTempFiles(){
                final File tempDirectory =new File(outputTargetDirectory.getAbsolutePath()+File.separator+"temp");
                //Deletes the temp folder if it exists.
                if(tempDirectory.exists() && tempDirectory.isDirectory()){
                    for(File del:tempDirectory.listFiles()){
                        if (del.isDirectory()) {
                            // Only files one folder deep are deleted; a folder nested two levels
                            // down is left in place and keeps its parent from being removed.
                            for (File delf:del.listFiles()) {
                                delf.delete();
                            }
                        }
                        del.delete();
                    }
                // File.delete does not remove a folder that still has content, so temp stays when
                // anything was left inside.
                tempDirectory.delete();
                }

                // resources sits next to temp in the output folder; only files ending in .jrprint
                // are removed from it.
                File currentDir = new File(outputTargetDirectory.getAbsolutePath()+File.separator+"resources");

                if (currentDir.exists() && currentDir.isDirectory()) {
                    // iterate over the files
                for (final File file : currentDir.listFiles()) {
                    if(file.isFile() && file.getAbsolutePath().endsWith(".jrprint")){
                    file.delete();
                }
                }
                // Succeeds only if the folder is empty after the .jrprint files are gone.
                currentDir.delete();
                }

    }

 /**
     * Checks if the signature of the file is tampered or not
     *
     * @param textFilePath
     * @return verified
     */
    private boolean checkSignature(String textFilePath){
        // Stays false when any of the caught exceptions occurs, a file shorter than the signature
        // among them, and the caller then reports the file as tampered.
        boolean verified=false;
        // Reads the whole file as text, treats its last 256 bytes as hex text of the signature,
        // SHA-1 digests the trimmed rest, and checks the signature with the built-in RSA key. A
        // false result tells Proceed to report the file as tampered.
        StringBuffer fileData = new StringBuffer(1000);
        File file=new File(textFilePath);
        BufferedReader reader = null;
        String readData = null;
        Signature sign=null;
        PublicKey publicKey=null;
        MessageDigest messageDigest =null;
        String fileContents=null;
        byte[] totalBytes=null;
        byte[] bytesWithoutSignature=null;
        byte[] signatureBytes=null;
        byte[] digestedBytes=null;
        byte[] publicKeyBytes=null;
        try {
            // FileReader uses the platform default charset, and getBytes below uses the same one
            // to turn the text back into bytes.
            reader = new BufferedReader(new FileReader(file));
            char[] buf = new char[1024];
            int numRead=0;
            // Appends each chunk of up to 1024 characters until read returns -1 at end of file.
            while((numRead=reader.read(buf)) != -1){
                readData = String.valueOf(buf, 0, numRead);
                fileData.append(readData);
                buf = new char[1024];
            }
            reader.close();
            totalBytes=fileData.toString().getBytes();
            // Splits the bytes at length minus 256. Example: a 1,000-byte file gives bytes 0 to
            // 743 as content and bytes 744 to 999 as signature text.
            bytesWithoutSignature=Arrays.copyOfRange(totalBytes, 0, totalBytes.length-256);
            signatureBytes=Arrays.copyOfRange(totalBytes, totalBytes.length-256, totalBytes.length);
            fileContents=new String(bytesWithoutSignature);//this content contains both file contents and spaces
            // Trimming drops the whitespace padding around the content, so only the trimmed text
            // is digested.
            fileContents=fileContents.trim();
            messageDigest = MessageDigest.getInstance("SHA-1");
            digestedBytes=messageDigest.digest(fileContents.getBytes());
            // The key is rebuilt from the hex constant on every call.
            publicKeyBytes =hexToBytes(PUBLIC_KEY_STRING);
            publicKey = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(publicKeyBytes));
            sign=Signature.getInstance("SHA1withRSA");
            sign.initVerify(publicKey);
            // The 20-byte SHA-1 digest is what gets verified, and SHA1withRSA hashes it once more
            // inside verify.
            sign.update(digestedBytes);
            // The 256 hex characters become 128 signature bytes through hexToBytes.
            verified = sign.verify(hexToBytes(new String(signatureBytes)));
        } catch (FileNotFoundException e) {

        } catch (IOException | NoSuchAlgorithmException | InvalidKeySpecException | InvalidKeyException | SignatureException | IllegalArgumentException e) {

        } finally{
            //After finishing with the variables we set them to null so that garbage collector can free them.
            messageDigest=null;
            sign=null;
            file=null;
            fileData = null;
            reader = null;
            readData = null;
            publicKey=null;
            totalBytes=null;
            bytesWithoutSignature=null;
            signatureBytes=null;
            digestedBytes=null;
            publicKeyBytes=null;
            fileContents=null;
        }
        // False unless verify succeeded; every caught exception leaves it false.
        return verified;
    }

    /**
     * Converts a hex string by way of its characters.
     */
    private static byte[] hexToBytes(String hex) {
        return hexToBytes(hex.toCharArray());
        }

        /**
         * Turns each pair of hex digits into one byte, high digit first. Example: "8c" gives 8 and
         * 12, so 140, then 140 - 256 = -116, stored as byte -116.
         */
        private static byte[] hexToBytes(char[] hex) {
        // The length is halved with integer division, so a trailing unpaired character is ignored.
        int length = hex.length / 2;
        byte[] raw = new byte[length];
        for (int i = 0; i < length; i++) {
        int high = Character.digit(hex[i * 2], 16);
        int low = Character.digit(hex[i * 2 + 1], 16);
        int value = (high << 4) | low;
        if (value > 127)
        value -= 256;
        raw[i] = (byte) value;
        }
        return raw;
        }

    /**
     * Only emptying the field changes outputTargetDirectory, setting it to null. A typed path
     * shows in the field, and Proceed takes the output folder from the field.
     */
    private void jTextFieldOutputFolderKeyReleased(KeyEvent evt) {
        //If the jTextField contains no values the its Label is set to visible else invisible
        if(jTextFieldOutputFolder.getText().isEmpty()) {
            // An empty field also drops the chosen folder, which shows the default-folder hint
            // again.
            jLabelDefaultOutputFolder.setVisible(true);
            outputTargetDirectory=null;
        } else {
            jLabelDefaultOutputFolder.setVisible(false);
        }
    }

    /**
     * The method is used to create the Select a file dialog box
     *
     * @return The Selected File
     */
    public File[] InputFileChooser() {
        JFileChooser jfc = new JFileChooser();
        jfc.setDialogTitle("Select a File");
        jfc.setDialogType(JFileChooser.OPEN_DIALOG);
        jfc.setMultiSelectionEnabled(true);
        jfc.setFileFilter(new ZipFilter());
        // Several ZIPs may be picked at once.
        jfc.setFileSelectionMode(JFileChooser.FILES_ONLY);

        //sets the path of the file selected in the file dialog box
        if (this.inputFileDir != null) {
            // With a single earlier pick the chooser opens at that file's folder; with several
            // picks the joined string is handed over unchanged.
            File currentFile = new File(inputFileDir);
            jfc.setCurrentDirectory(currentFile);
        }
        int status = jfc.showDialog(this, "OK");

        if ( status == JFileChooser.APPROVE_OPTION ) {
            return jfc.getSelectedFiles();
        }
        return null;
    }

    /**
     * The method creates a file dialog box to select a folder for the output
     * folder.
     *
     * @return The Selected Directory
     */
    public File targetDirectoryChooser() {
        // Starts in the same place as the input chooser, taken from inputFileDir and not from the
        // last output folder.
        JFileChooser jfc = new JFileChooser();
        jfc.setDialogTitle("Select a Folder");
        jfc.setDialogType(JFileChooser.OPEN_DIALOG);
        jfc.setMultiSelectionEnabled(false);
        jfc.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);

        //Sets the path of the folder sleected in the output folder dialgo box
        if (inputFileDir != null) {
            File currentFile = new File(inputFileDir);
            jfc.setCurrentDirectory(currentFile);
        }
        int status = jfc.showDialog(this, "OK");

        if ( status == JFileChooser.APPROVE_OPTION ) {
            return jfc.getSelectedFile();
        }
        return null;
    }

    /**
     * This method sets the name of the certificate
     * @param certName
     */
    public void setCertificateName(String certName,String aliasName) {
        // aliasName must be non-null, as it is trimmed before being stored.
        certificateName = aliasName.trim();
        jLabelCertName.setText(certName);
    }

    /**
     *
     * @param validDate
     */
    public void setValidity(String validDate) {
        validity = validDate;
        jLabelValidity.setText(validDate);
    }

    /**
     *
     * @param issuerName
     */
    public void setIssuerName(String issuerName) {
        this.issuerName = issuerName;
        jLabelIssuerName.setText(issuerName);
    }

    public void setSelectedcertificate(String cert) {
        selectedCertificate=cert;
    }

    /**
     * The method sets the image path
     * @param imagePath
     */
    public void setImagePath(String imagePath) {

        // imagePath must be non-null because of the equals call below; an empty string hides the
        // picture panel.
        this.imagePath = imagePath;

        //If the image path is empty then set the label to be invisible else to be visible
        if (imagePath.equals("")){

            jPanelDisplayImage.setVisible(false);
        } else {

            jPanelDisplayImage.setVisible(true);
            //If a label exists remove that label so that a new label can be inserted in place.
            if (labelImage != null) {
               // The earlier picture label is removed first so that the panel holds at most one.
               jPanelDisplayImage.remove(labelImage);
            }
            jPanelDisplayImage.revalidate();
            jPanelDisplayImage.repaint();

            //new image icon is obtained and attached to the label with the new size
            ImageIcon icon = new ImageIcon(imagePath);
            labelImage = new JLabel();
            // The label is sized to 233x100, matching the maximum size set on the panel in
            // initComponents.
            Dimension labelDim = new Dimension(233,100);
            labelImage.setIcon(icon);
            labelImage.setPreferredSize(labelDim);

            //The new label is added to the panel with grid layout manager
            jPanelDisplayImage.setLayout(new GridLayout(1, 0));
            jPanelDisplayImage.setBackground(Color.WHITE);
            jPanelDisplayImage.add(labelImage, BorderLayout.CENTER);
            jPanelDisplayImage.revalidate();
            jPanelDisplayImage.repaint();
        }
    }

    /**
     * The method returns the image path
     * @return imagePath
     */
    public String getImagePath(){
        return imagePath;
    }

    /*
     * Returns is the signer is eval or prod
     */
    public String getSignerType() {
        return signerType;
    }

    /*
     * Sets the class variable with signer type
     */
    public void setSignerType(String signerType) {
        this.signerType = signerType;
    }

    /**
     * Creates the frame with the signer type "EVAL" and shows it.
     */
    public static void main(String args[]) {

        PDFSigner pdfSigner = new PDFSigner();
        pdfSigner.setSignerType("EVAL");
        pdfSigner.setVisible(true);

    }

    public KeyStoreTable getStoreTable() {
        return this.storeTable;
    }
    public KeyStoreTable getSoftTokenstoreTable() {
      return this.softTokenstoreTable;
    }

    /**This method is called from within the constructor to
     * initialize the form.
     */
    private void initComponents() {

        // Creates every component, attaches the button and key listeners, and arranges the panels
        // with GroupLayout from top to bottom: logo, file selection, P12 section, certificate
        // store, then the button row. Locals are set to null in the finally block, while the
        // fields keep the components the handlers use.
        JPanel jPanelPDFSigner = new JPanel();
        jPanelImage = new JPanel();
        JPanel jPanelFolderSelection = new JPanel();
        JLabel folderSelectionHeaderLabel = new JLabel();
        JLabel inputfileLabel = new JLabel();
        JLabel outputFolderLabel = new JLabel();
        jTextFieldInputFile = new JTextField(20);
        JButton jButtonInputFolder = new JButton();
        jTextFieldOutputFolder = new JTextField();
        JButton jButtonOutputFolder = new JButton();
        jLabelDefaultOutputFolder = new JLabel();
        JSeparator jSeparator2 = new JSeparator();
        jLabelCertName = new JLabel();
        jLabelIssuerName = new JLabel();
        jLabelValidity = new JLabel();
        jPanelDisplayImage = new JPanel();
        JSeparator jSeparator5 = new JSeparator();
        JPanel jPanelButton = new JPanel();
        jButtonProceed = new JButton();
        jButtonCancel = new JButton();
        jLabelProgressBar= new JLabel();

        JLabel inputfilePasswordLabel = new JLabel();
        jinputFilePasswordField= new JPasswordField(5);

        JPanel jPanelSoftTokenCertificate = new JPanel();
        JPanel jPanelCertificateStore = new JPanel();
        JLabel jLabelsoftToken= new JLabel();
        JLabel jLabelcertificateStore = new JLabel();
        targetField=new JTextField(20);

        JButton softTokenBrowseButton = new JButton();
        JLabel softTokenInputFile= new JLabel();
        CardLayout wizardCardLayout = new CardLayout();
        wizardPanel = new JPanel(wizardCardLayout);
        JPanel fileBrowsepanel = new JPanel();
        softTokenCertificatePanel=new JPanel();
        JLabel orLabel= new JLabel();
        JButton viewCertButton=new  JButton("View Certificate");
        jLabelProgressBarStatus= new JLabel();

        // Closing the window ends the JVM without the Cancel confirmation.
        setDefaultCloseOperation(WindowConstants.EXIT_ON_CLOSE);

        // A 608x65 placeholder; the constructor later swaps this layout for a two-cell GridLayout.
        GroupLayout jPanelImageLayout = new GroupLayout(jPanelImage);
        jPanelImage.setLayout(jPanelImageLayout);
        jPanelImageLayout.setHorizontalGroup(
            jPanelImageLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 608, Short.MAX_VALUE)
        );
        jPanelImageLayout.setVerticalGroup(
            jPanelImageLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 65, Short.MAX_VALUE)
        );

        jPanelImageLayout = null;

       //Insertion of components in the Select Input File and Output Directory Panel

        folderSelectionHeaderLabel.setFont(new Font("Tahoma", Font.BOLD, 11));
        folderSelectionHeaderLabel.setText("File / Folder Selection");

        inputfileLabel.setText("Select Form 16 PART B ZIP file");

        // 40 columns replace the 20 given to the constructor, which sets the preferred width that
        // GroupLayout uses for this field.
        jTextFieldInputFile.setColumns(40);

        outputFolderLabel.setText("Save to folder");

        jTextFieldOutputFolder.setColumns(40);

        inputfilePasswordLabel.setText("Password for input file");

        jinputFilePasswordField.setColumns(10);

        jButtonInputFolder.setText("Browse");
        // Everything from here to pack is inside one try; an exception skips the rest, including
        // pack, and is swallowed.
        try {
        jButtonInputFolder.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButtonInputFolderActionPerformed(evt);
            }
        });

        // Key releases keep the default-folder hint and outputTargetDirectory in step with a typed
        // or erased path.
        jTextFieldOutputFolder.addKeyListener(new KeyAdapter() {
            @Override
            public void keyReleased(KeyEvent evt) {
                jTextFieldOutputFolderKeyReleased(evt);
            }
        });

        jButtonOutputFolder.setText("Browse");
        jButtonOutputFolder.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButtonOutputFolderActionPerformed(evt);
            }
        });

        GroupLayout jPanelFolderSelectionLayout = new GroupLayout(jPanelFolderSelection);
        jPanelFolderSelection.setLayout(jPanelFolderSelectionLayout);
        jPanelFolderSelectionLayout.setHorizontalGroup(
            jPanelFolderSelectionLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanelFolderSelectionLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanelFolderSelectionLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(jPanelFolderSelectionLayout.createSequentialGroup()
                        .addGap(21, 21, 21)
                        .addGroup(jPanelFolderSelectionLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(inputfileLabel)
                            .addComponent(inputfilePasswordLabel)
                            .addComponent(outputFolderLabel))
                        .addGap(10, 10, 10)
                        .addGroup(jPanelFolderSelectionLayout.createParallelGroup(GroupLayout.Alignment.LEADING, true)
                            .addComponent(jTextFieldInputFile, GroupLayout.PREFERRED_SIZE, GroupLayout.PREFERRED_SIZE, GroupLayout.PREFERRED_SIZE)
                            .addComponent(jinputFilePasswordField, GroupLayout.PREFERRED_SIZE, GroupLayout.PREFERRED_SIZE, GroupLayout.PREFERRED_SIZE)
                            .addComponent(jTextFieldOutputFolder, GroupLayout.PREFERRED_SIZE, GroupLayout.PREFERRED_SIZE, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(jPanelFolderSelectionLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(jButtonInputFolder)
                            .addComponent(jButtonOutputFolder)))
                    .addComponent(folderSelectionHeaderLabel))
                .addContainerGap(46, Short.MAX_VALUE))
        );
        jPanelFolderSelectionLayout.setVerticalGroup(
            jPanelFolderSelectionLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanelFolderSelectionLayout.createSequentialGroup()
                .addComponent(folderSelectionHeaderLabel)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanelFolderSelectionLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                        .addComponent(inputfileLabel)
                        .addComponent(jTextFieldInputFile, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addComponent(jButtonInputFolder))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanelFolderSelectionLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                .addComponent(inputfilePasswordLabel)
                .addComponent(jinputFilePasswordField))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanelFolderSelectionLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)

                .addComponent(outputFolderLabel)
                .addComponent(jTextFieldOutputFolder, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addComponent(jButtonOutputFolder))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        jPanelFolderSelectionLayout = null;

        //Inserting into the soft token panel and file browse panel

        jLabelsoftToken.setFont(new Font("Tahoma", Font.BOLD, 11));
        jLabelsoftToken.setText("Soft Token (Digital Signature Details)");

        softTokenInputFile.setText("Select P12 file");



        // This button runs the P12 loading handler.
        softTokenBrowseButton.setText("Browse");
        softTokenBrowseButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                softTokenBrowseButtonActionPerformed(evt);
            }
        });

        // fileBrowsepanel keeps JPanel's default FlowLayout, so the label, path field, button and
        // "OR" text sit in one row in that order.
        fileBrowsepanel.add(softTokenInputFile);

        fileBrowsepanel.add(targetField);

        fileBrowsepanel.add(softTokenBrowseButton);

        fileBrowsepanel.add(orLabel);

        orLabel.setFont(new Font("Tahoma", Font.BOLD, 11));
        orLabel.setText("OR Select from Certificate Store below");


        GroupLayout jPanelSoftTokenCertificateLayout = new GroupLayout(jPanelSoftTokenCertificate);
        jPanelSoftTokenCertificate.setLayout(jPanelSoftTokenCertificateLayout);
        jPanelSoftTokenCertificateLayout.setHorizontalGroup(
            jPanelSoftTokenCertificateLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanelSoftTokenCertificateLayout.createSequentialGroup()
            .addContainerGap()
            .addGroup(jPanelSoftTokenCertificateLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanelSoftTokenCertificateLayout.createSequentialGroup()
            .addGap(17, 17, 17)
            .addGroup(jPanelSoftTokenCertificateLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(fileBrowsepanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
            .addComponent(softTokenCertificatePanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))
            .addComponent(jLabelsoftToken))
            .addContainerGap(6, Short.MAX_VALUE))
        );
        jPanelSoftTokenCertificateLayout.setVerticalGroup(
            jPanelSoftTokenCertificateLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanelSoftTokenCertificateLayout.createSequentialGroup()
            .addComponent(jLabelsoftToken)
            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
            .addComponent(fileBrowsepanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
            .addComponent(softTokenCertificatePanel, GroupLayout.PREFERRED_SIZE,  GroupLayout.DEFAULT_SIZE,  GroupLayout.PREFERRED_SIZE)
            .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
            .addGroup(jPanelSoftTokenCertificateLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
            )
            .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        jPanelSoftTokenCertificateLayout=null;

        // The certificate store is read only when os.name contains "Windows", because SunMSCAPI is
        // a Windows provider. On other systems certificateStorePanel stays an empty panel.
        String osName = System.getProperty("os.name");

        if(osName.contains("Windows")){
        certificateStorePanel=displayCertificateStore();
        }

        jLabelcertificateStore.setFont(new Font("Tahoma", Font.BOLD, 11));
        jLabelcertificateStore.setText ("Certificate Store");

        // View Certificate shows the P12 certificate when one is loaded and otherwise the selected
        // store entry.
        viewCertButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                viewActionPerformed(evt);
            }
        });

        GroupLayout jPanelCertificateStoreLayout = new GroupLayout(jPanelCertificateStore);
        jPanelCertificateStore.setLayout(jPanelCertificateStoreLayout);
        jPanelCertificateStoreLayout.setHorizontalGroup(
            jPanelCertificateStoreLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanelCertificateStoreLayout.createSequentialGroup()
            .addContainerGap()
            .addGroup(jPanelCertificateStoreLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanelCertificateStoreLayout.createSequentialGroup()
            .addGap(5, 5, 5)
            .addGroup(jPanelCertificateStoreLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
            .addComponent(certificateStorePanel, GroupLayout.PREFERRED_SIZE, GroupLayout.PREFERRED_SIZE, GroupLayout.PREFERRED_SIZE)
            .addGap(5,5,5)
            .addComponent(viewCertButton))
            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED))
            .addComponent(jLabelcertificateStore))
            .addContainerGap(46, Short.MAX_VALUE))
        );
        jPanelCertificateStoreLayout.setVerticalGroup(
            jPanelCertificateStoreLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanelCertificateStoreLayout.createSequentialGroup()
            .addComponent(jLabelcertificateStore)
            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
            .addGroup(jPanelCertificateStoreLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
            .addComponent(certificateStorePanel, GroupLayout.PREFERRED_SIZE, GroupLayout.PREFERRED_SIZE, GroupLayout.PREFERRED_SIZE))
            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
            .addGroup(jPanelCertificateStoreLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
            .addComponent(viewCertButton,GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
            .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        jPanelCertificateStoreLayout=null;

        // Caps the picture panel at 233x100, the size that setImagePath gives its label.
        jPanelDisplayImage.setMaximumSize(new Dimension(233, 100));

        GroupLayout jPanelDisplayImageLayout = new GroupLayout(jPanelDisplayImage);
        jPanelDisplayImage.setLayout(jPanelDisplayImageLayout);

        jPanelDisplayImageLayout.setHorizontalGroup(
            jPanelDisplayImageLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 233, Short.MAX_VALUE)
        );
        jPanelDisplayImageLayout.setVerticalGroup(
            jPanelDisplayImageLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 100, Short.MAX_VALUE)
        );

        // Proceed starts the batch handler.
        jButtonProceed.setText("Proceed");
        jButtonProceed.setHorizontalAlignment(SwingConstants.RIGHT);
        jButtonProceed.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButtonProceedActionPerformed(evt);
            }
        });

        jButtonCancel.setText("Cancel");
        jButtonCancel.setHorizontalAlignment(SwingConstants.RIGHT);
        jButtonCancel.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent evt) {
        jButtonCancelActionPerformed(evt);
        }

        });

        jLabelProgressBar.setFont(new Font("Tahoma", Font.BOLD, 11));
        jLabelProgressBarStatus.setFont(new Font("Tahoma", Font.BOLD, 11));

        GroupLayout jPanelButtonLayout = new GroupLayout(jPanelButton);
        jPanelButton.setLayout(jPanelButtonLayout);
        // The button row puts the 150-pixel progress text, a 20-pixel status label, Proceed and
        // Cancel after a 188-pixel left gap.
        jPanelButtonLayout.setHorizontalGroup(
            jPanelButtonLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanelButtonLayout.createSequentialGroup()
            .addGap(188, 188, 188)
            .addComponent(jLabelProgressBar, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
            .addGap(5,5,5)
            .addComponent(jLabelProgressBarStatus, GroupLayout.PREFERRED_SIZE ,20, GroupLayout.PREFERRED_SIZE )
            .addGap(5,5,5)
            .addComponent(jButtonProceed)
            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
            .addComponent(jButtonCancel)
            .addContainerGap(10, Short.MAX_VALUE))
        );
        jPanelButtonLayout.setVerticalGroup(
            jPanelButtonLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanelButtonLayout.createSequentialGroup()
            .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addGroup(jPanelButtonLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanelButtonLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
            .addComponent(jButtonProceed)
            .addComponent(jButtonCancel))
            .addComponent(jLabelProgressBar,GroupLayout.PREFERRED_SIZE ,18, GroupLayout.PREFERRED_SIZE )
            .addComponent(jLabelProgressBarStatus,GroupLayout.PREFERRED_SIZE ,18, GroupLayout.PREFERRED_SIZE )))
        );

        jPanelButtonLayout = null;

        GroupLayout jPanelPDFSignerLayout = new GroupLayout(jPanelPDFSigner);
        jPanelPDFSigner.setLayout(jPanelPDFSignerLayout);
        // Horizontally, the 640-pixel separators set the main panel's width and the sections align
        // on their leading edge.
        jPanelPDFSignerLayout.setHorizontalGroup(
            jPanelPDFSignerLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanelPDFSignerLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jSeparator5, GroupLayout.PREFERRED_SIZE, 640, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(10, Short.MAX_VALUE))
            .addComponent(jPanelImage, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addGroup(jPanelPDFSignerLayout.createSequentialGroup()
                .addGroup(jPanelPDFSignerLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                .addComponent(jPanelButton,GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGroup(GroupLayout.Alignment.LEADING, jPanelPDFSignerLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                    .addComponent(jPanelSoftTokenCertificate)
                    .addGroup(jPanelPDFSignerLayout.createSequentialGroup()
                        .addContainerGap()
                        .addComponent(jSeparator2, GroupLayout.PREFERRED_SIZE, 640, GroupLayout.PREFERRED_SIZE))
                    .addComponent(jPanelCertificateStore)
                    .addGroup(jPanelPDFSignerLayout.createSequentialGroup()
                                                        .addContainerGap())
                    .addComponent(jPanelFolderSelection, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addGroup(jPanelPDFSignerLayout.createSequentialGroup()
                        .addContainerGap())))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        // Vertically, the P12 section is held at 120 pixels and the store section at 180 pixels.
        jPanelPDFSignerLayout.setVerticalGroup(
            jPanelPDFSignerLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanelPDFSignerLayout.createSequentialGroup()
                .addComponent(jPanelImage, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(4, 4, 4)
                .addComponent(jPanelFolderSelection, GroupLayout.PREFERRED_SIZE,GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jSeparator2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jPanelSoftTokenCertificate, GroupLayout.PREFERRED_SIZE,120, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jPanelCertificateStore, GroupLayout.PREFERRED_SIZE,180, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jSeparator5, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addComponent(jPanelButton, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addContainerGap())
        );
        jPanelPDFSignerLayout=null;

        // The content pane holds only the main panel, fixed at 560 pixels high.
        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(jPanelPDFSigner, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(jPanelPDFSigner, GroupLayout.PREFERRED_SIZE, 560, GroupLayout.PREFERRED_SIZE)
        );

        layout = null;

        // pack sizes the frame, and the constructor reads that size afterwards to centre the
        // window.
        pack();
        } catch (Exception e1) {
            // layout errors (e.g. no certificate store panel) are ignored
        } finally {
        /*
         * Assign null values to the individual panels as it is no more required.
         */

        jPanelPDFSigner = null;
        // Clearing these locals does not detach anything; the containers still hold the
        // components.
        jPanelFolderSelection = null;
        folderSelectionHeaderLabel = null;
        inputfileLabel = null;
        outputFolderLabel = null;
        jButtonInputFolder = null;
       jButtonOutputFolder = null;
        jSeparator2 = null;
        jSeparator5 = null;
        jPanelButton = null;
        inputfilePasswordLabel=null;

        jPanelSoftTokenCertificate=null;
        jPanelCertificateStore = null;
        jLabelsoftToken=null;
        jLabelcertificateStore = null;
        softTokenBrowseButton=null;
        softTokenInputFile=null;

        wizardCardLayout=null;
        fileBrowsepanel=null;
        orLabel=null;
        viewCertButton=null;
        }
    }

    /**
     * Loads the Windows "WINDOWS-MY" store through the SunMSCAPI provider into keyStore, builds
     * storeTable from it, and returns a panel holding the table in a scroll pane. It returns null
     * when the table throws a CertificateException.
     */
    private JComponent displayCertificateStore() {

        // The caller overwrites certificateStorePanel with the returned value.
        certificateStorePanel=new JPanel();
        panel=new JPanel();

        try {
            // A failure to get or load the store is swallowed, so keyStore may be left null or
            // unloaded when it reaches KeyStoreTable.
            keyStore=KeyStore.getInstance("WINDOWS-MY","SunMSCAPI");
            keyStore.load(null,null); //Load keyStore
        } catch(KeyStoreException | NoSuchAlgorithmException | CertificateException | IOException | NoSuchProviderException  e){
        }

        try {
            // A KeyStoreException here is swallowed, and the method then goes on with storeTable
            // as it stands.
            storeTable = new KeyStoreTable(keyStore);
        } catch (KeyStoreException ex) {
        } catch (CertificateException ex) {
            DialogBox.showWarningBox(this,"This is not a valid certificate. There is no private key associated with this certificate.");
            // The warning names the certificate as invalid, and the null return becomes
            // certificateStorePanel in initComponents.
            return null;
        }

        // The vertical scroll bar is always shown, and the 520x75 viewport leaves room for a few
        // rows.
        JScrollPane storePane = new JScrollPane(storeTable);
        storePane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
        storePane.getViewport().setPreferredSize(new Dimension(520, 75));
        storePane.setBorder(BorderFactory.createCompoundBorder(
                BorderFactory.createEmptyBorder(0, 20, 0, 20),
                BorderFactory.createBevelBorder(BevelBorder.LOWERED)));
        panel.removeAll();

        panel.add(storePane);

        return panel;
    }

    /**
     * Lists folders, to open, and names ending in .p12 or .pfx; the match is case-sensitive.
     */
    private static class P12Filter extends FileFilter {

        @Override
        public boolean accept(File f) {
            if (!(f.isDirectory() || f.getName().endsWith(".p12") || f.getName().endsWith(".pfx"))) {
                return false;
            } else {
                return true;
            }
        }

        @Override
        public String getDescription() {
            return "P12 File";
        }
    }

    /**
     * Lists folders, to open, and names ending in .zip; the match is case-sensitive.
     */
    private static class ZipFilter extends FileFilter {

        @Override
        public boolean accept(File f) {
            return f.isDirectory() || f.getName().endsWith(".zip");
        }

        @Override
        public String getDescription() {
            return "ZIP File";
        }
    }

    /**
     * Opens the certificate viewer for the P12 store when its table has rows, or else for the
     * selected Windows store entry. Either way it then records in selectedCertificate where the
     * certificate came from.
     */
    private void viewActionPerformed(ActionEvent evt) {

        String alias=null;
        String fileName="";

        if(softTokenstoreTable!=null && softTokenstoreTable.getRowCount()!=0){

            // A P12 table with rows and an empty path field is refused with a prompt.
            if(targetField.getText().equals("") || targetField.getText()==null){
               DialogBox.showMessageBox(this,"Please select the certificate");
               return;
            }
            alias=null;
            Enumeration<String> it;

            try {
                it = keyStore.aliases();
                // Like the P12 handler, keeps the last alias so that the viewer shows the same
                // entry whose key was loaded.
                while (it.hasMoreElements()) {
                    alias = it.nextElement();
                }
            } catch (KeyStoreException ex) {
            }

            X509Certificate certificate=null;

            try{
                // A KeyStoreException while reading the certificate is swallowed, and no viewer
                // opens.
                certificate = (X509Certificate) keyStore.getCertificate(alias);

                // The viewer is kept in certViewer, and its closing listener hides it and drops the
                // reference.
                certViewer=new CertViewer(this,certificate);

                // The listener clears certViewer when the window is closed.
                certViewer.addWindowListener(new WindowAdapter() {
                    @Override
                    public void windowClosing(WindowEvent e) {
                        certViewer.setVisible(false);
                        certViewer=null;
                    }
                });

                certViewer.setVisible(true);
            }catch(KeyStoreException e){
            }
            certificate=null;
            alias=null;

            }else if(storeTable!=null && storeTable.getRowCount()!=0){

            // The store table needs a selected entry; the alias of that entry picks the
            // certificate.
            if(storeTable.getSelectedEntry()==null ){
               DialogBox.showMessageBox(this,"Please select the certificate");
               return;
            }

            certSelected=storeTable.getSelectedEntry().getAlias();
            X509Certificate certificate=null;

            try{
                certificate = (X509Certificate) keyStore.getCertificate(certSelected);

                certViewer=new CertViewer(this,certificate);

                certViewer.addWindowListener(new WindowAdapter() {
                    @Override
                    public void windowClosing(WindowEvent e) {
                        certViewer.setVisible(false);
                        certViewer=null;
                    }
                });

                certViewer.setVisible(true);
            }catch(KeyStoreException e){
            }
            certificate=null;
           }
                StringTokenizer st=null;

               // Doubles each backslash of the P12 path. Example: "C:\certs\a.p12" splits into
               // "C:", "certs" and "a.p12", which are joined with two backslashes after each
               // piece.
               if(!targetField.getText().equals("")){
                st=new StringTokenizer(targetField.getText(),"\\");
                StringBuilder sbuf= new StringBuilder();

                while(st.hasMoreElements()){
                    sbuf.append(st.nextElement()).append("\\\\");
                }
                // Drops the two backslashes added after the last piece, giving "C:\\certs\\a.p12"
                // for the example above.
                fileName = sbuf.toString().substring(0,sbuf.toString().length()-2);
               }
            // A non-empty P12 path is recorded as the source; otherwise the source is recorded as
            // "Windows Store".
            if(fileName!="" && fileName.length()>0){
             setSelectedcertificate(fileName);
            }else{
                setSelectedcertificate("Windows Store");
            }
            fileName=null;
            st=null;
    }

        /**
         * Returns the temp folder path under the output folder without creating it, or null when
         * the output folder is unset or missing.
         */
        public File GetTempDirectory(){
                    File tempDir=null;
                    String outputTargetPath;
                    if (outputTargetDirectory!=null && outputTargetDirectory.exists()) {
                        outputTargetPath = outputTargetDirectory.getAbsolutePath()+File.separator+"temp";
                        tempDir= new File(outputTargetPath);
                    }
                    return tempDir;
    }

        /**
         * Reads the second line of the extracted file, splits it on '^', and compares field 1
         * case-insensitively with Constants.LATEST_INPUT_FILE_VERSION. Example: a second line
         * "A^v2^B" yields "v2". A missing line or a line with no '^' throws, and the catch turns
         * that into false.
         */
        public boolean checkFileVersion(String destFilePath){
            boolean isCorrectVersion=false;
            BufferedReader reader = null;
            String FTRow=null;
            String[] FTRowSplitArray=null;
            String fileVersion=null;
            String reqFileVersion=null;

            try{
                reader = new BufferedReader(new FileReader(destFilePath));
                //Reads First line which is not used
                reader.readLine().trim();
                //reads line which contains FT Row
                FTRow=reader.readLine().trim();
                // The caret is escaped because split takes a regular expression, in which a bare
                // '^' matches the start of the text.
                FTRowSplitArray=FTRow.split("\\^");

                reader.close();
                // Index 1 is the second field; with fewer than two fields this throws
                // ArrayIndexOutOfBoundsException, which the last catch turns into false.
                fileVersion=FTRowSplitArray[1];
                reqFileVersion=Constants.LATEST_INPUT_FILE_VERSION;

                // The match ignores letter case, so "V2" and "v2" count as the same version.
                if(fileVersion.equalsIgnoreCase(reqFileVersion)){
                  isCorrectVersion=true;
                }
            }catch(FileNotFoundException e){
                isCorrectVersion=false;
            }catch(IOException e){
                isCorrectVersion=false;
            }catch(Exception e){
                isCorrectVersion=false;
            }
            finally{
               // A file with fewer than two lines throws before the close above.
               try{
                   if(reader!=null){
                       reader.close();
                   }
               }catch(IOException e){
               }
               //release the resources for Grabage Collector
               reader=null;
               FTRow=null;
               FTRowSplitArray=null;
               fileVersion=null;
               reqFileVersion=null;
            }
            return isCorrectVersion;
        }
    }
