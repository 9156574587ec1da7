/*
 * Stand-in for the outside certificate viewer (stubs/): a window owned by the frame that shows a
 * certificate's subject, issuer, serial number, validity and SHA-1 thumbprint.
 */
package emascertviewer;

import java.security.MessageDigest;
import java.security.cert.X509Certificate;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

public class CertViewer extends JDialog {

    private static final long serialVersionUID = 1L;

    public CertViewer(JFrame owner, X509Certificate certificate) {
        super(owner, "Certificate", false);
        StringBuilder text = new StringBuilder();
        text.append("Subject: ").append(certificate.getSubjectX500Principal().getName()).append('\n');
        text.append("Issuer: ").append(certificate.getIssuerX500Principal().getName()).append('\n');
        text.append("Serial number: ").append(certificate.getSerialNumber().toString(16)).append('\n');
        text.append("Valid from: ").append(certificate.getNotBefore()).append('\n');
        text.append("Valid until: ").append(certificate.getNotAfter()).append('\n');
        try {
            StringBuilder thumbprint = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-1").digest(certificate.getEncoded())) {
                thumbprint.append(String.format("%02x", b));
            }
            text.append("Thumbprint (SHA-1): ").append(thumbprint);
        } catch (Exception e) {
            text.append("Thumbprint: not available");
        }
        JTextArea area = new JTextArea(text.toString(), 6, 60);
        area.setEditable(false);
        getContentPane().add(new JScrollPane(area));
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        pack();
        setLocationRelativeTo(owner);
    }
}
