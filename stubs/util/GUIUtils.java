/*
 * Stand-in for the outside util library's GUIUtils (stubs/): icons read from the class path.
 */
package util;

import java.net.URL;

import javax.swing.ImageIcon;

public class GUIUtils {

    /** The icon at the class path resource path, or null when there is none. */
    public static ImageIcon getImageIcon(String path, String description) {
        URL url = GUIUtils.class.getClassLoader().getResource(path);
        return url == null ? null : new ImageIcon(url, description);
    }
}
