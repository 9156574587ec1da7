package in.gov.fenletec.compiler;

import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.Test;

/** Runs against the packaged jar, from which the templates are read. */
public class Form16JRXMLFilesCompilerIT {

    @Test
    public void compilesTheFiveTemplatesIntoResourcesOfTheWorkingFolder() throws Exception {
        // The working folder of an installed copy holds resources/.
        File resources = new File("resources");
        resources.mkdirs();
        String[] names = {"Form16_PartB", "F16Tax_Deducted", "F16CIN_Tax_Deducted", "F16BIN_Tax_Deducted", "Verification"};
        for (String name : names) {
            new File(resources, name + ".jasper").delete();
        }
        Form16JRXMLFilesCompiler.compileFiles();
        for (String name : names) {
            assertTrue(name, new File(resources, name + ".jasper").length() > 0);
        }
    }
}
