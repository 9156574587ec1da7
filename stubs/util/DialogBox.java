/*
 * Stand-in for the outside util library's DialogBox (stubs/): the password and message dialogs
 * the window calls, built on JOptionPane.
 */
package util;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPasswordField;

public class DialogBox {

    /**
     * Asks for a password. firstAsk gives a question, a repeated ask a warning. Returns the typed
     * characters, or null when the dialog is cancelled or closed.
     */
    public static char[] askPassword(Component parent, String message, boolean firstAsk) {
        final JPasswordField field = new JPasswordField(20);
        final JOptionPane pane = new JOptionPane(new Object[] {message, field},
                firstAsk ? JOptionPane.QUESTION_MESSAGE : JOptionPane.WARNING_MESSAGE,
                JOptionPane.OK_CANCEL_OPTION) {
            private static final long serialVersionUID = 1L;

            @Override
            public void selectInitialValue() {
                field.requestFocusInWindow();
            }
        };
        // Enter in the field answers OK.
        field.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                pane.setValue(JOptionPane.OK_OPTION);
            }
        });
        JDialog dialog = pane.createDialog(parent, "Password");
        dialog.setVisible(true);
        dialog.dispose();
        return Integer.valueOf(JOptionPane.OK_OPTION).equals(pane.getValue()) ? field.getPassword() : null;
    }

    public static void showWarningBox(Component parent, String message) {
        JOptionPane.showMessageDialog(parent, message, "Warning", JOptionPane.WARNING_MESSAGE);
    }

    public static void showMessageBox(Component parent, String message) {
        JOptionPane.showMessageDialog(parent, message, "Message", JOptionPane.INFORMATION_MESSAGE);
    }
}
