/*
 * Stand-in for the outside util library's KeyStoreUtils (stubs/): loads a PKCS#12 soft token
 * with the JDK's own KeyStore.
 */
package util;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.UnrecoverableKeyException;

public class KeyStoreUtils {

    /**
     * The loaded PKCS#12 store, or null when the password is wrong. A file that cannot be read as
     * PKCS#12 throws KeyStoreException.
     */
    public static KeyStore getPKCS12Store(File file, char[] password) throws KeyStoreException {
        KeyStore store = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(file)) {
            store.load(in, password);
            return store;
        } catch (IOException e) {
            if (e.getCause() instanceof UnrecoverableKeyException) {
                return null;
            }
            throw new KeyStoreException(e);
        } catch (GeneralSecurityException e) {
            throw new KeyStoreException(e);
        }
    }
}
