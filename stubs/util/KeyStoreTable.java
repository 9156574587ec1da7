/*
 * Stand-in for the outside util library's KeyStoreTable (stubs/): a table of a KeyStore's
 * entries, one row each: alias, subject, issuer and the date the certificate is valid until.
 */
package util;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.PrivateKey;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.table.DefaultTableModel;

public class KeyStoreTable extends JTable {

    private static final long serialVersionUID = 1L;

    private final List<Entry> entries = new ArrayList<Entry>();

    /**
     * Lists every entry of the store. An entry without a private key throws CertificateException;
     * a null or unloaded store throws KeyStoreException.
     */
    public KeyStoreTable(KeyStore keyStore) throws KeyStoreException, CertificateException {
        if (keyStore == null) {
            throw new KeyStoreException("No key store");
        }
        DefaultTableModel model = new DefaultTableModel(
                new Object[] {"Alias", "Subject", "Issuer", "Valid until"}, 0) {
            private static final long serialVersionUID = 1L;

            @Override
            public boolean isCellEditable(int row, int column) {
                return false;
            }
        };
        for (String alias : Collections.list(keyStore.aliases())) {
            if (!keyStore.isKeyEntry(alias)) {
                throw new CertificateException("The entry " + alias + " has no private key");
            }
            X509Certificate cert = (X509Certificate) keyStore.getCertificate(alias);
            model.addRow(new Object[] {alias, cert.getSubjectX500Principal().getName(),
                    cert.getIssuerX500Principal().getName(), cert.getNotAfter()});
            entries.add(new Entry(keyStore, alias));
        }
        setModel(model);
        setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    }

    /** The entry of the selected row, or null when no row is selected. */
    public Entry getSelectedEntry() {
        int row = getSelectedRow();
        return row < 0 ? null : entries.get(convertRowIndexToModel(row));
    }

    /** One key entry of the store. */
    public static class Entry {
        private final KeyStore keyStore;
        private final String alias;

        Entry(KeyStore keyStore, String alias) {
            this.keyStore = keyStore;
            this.alias = alias;
        }

        public String getAlias() {
            return alias;
        }

        /** The entry's private key, read without a password, as a system store gives it. */
        public PrivateKey getPrivateKey() throws GeneralSecurityException {
            return (PrivateKey) keyStore.getKey(alias, null);
        }

        public Certificate[] getCertificateChain() throws KeyStoreException {
            return keyStore.getCertificateChain(alias);
        }
    }
}
