/*
 * Stand-in for the outside util library's DialogBox (stubs/): the password and message dialogs
 * the window calls, built on JOptionPane.
 */
package util;

import java.awt.Component;

import javax.swing.JOptionPane;
import javax.swing.JPasswordField;

public class DialogBox {

    /**
     * Asks for a password. firstAsk gives a question, a repeated ask a warning. Returns the typed
     * characters, or null when the dialog is cancelled or closed.
     */
    public static char[] askPassword(Component parent, String message, boolean firstAsk) {
        JPasswordField field = new JPasswordField(20);
        int answer = JOptionPane.showConfirmDialog(parent, new Object[] {message, field}, "Password",
                JOptionPane.OK_CANCEL_OPTION,
                firstAsk ? JOptionPane.QUESTION_MESSAGE : JOptionPane.WARNING_MESSAGE);
        return answer == JOptionPane.OK_OPTION ? field.getPassword() : null;
    }

    public static void showWarningBox(Component parent, String message) {
        JOptionPane.showMessageDialog(parent, message, "Warning", JOptionPane.WARNING_MESSAGE);
    }

    public static void showMessageBox(Component parent, String message) {
        JOptionPane.showMessageDialog(parent, message, "Message", JOptionPane.INFORMATION_MESSAGE);
    }
}
