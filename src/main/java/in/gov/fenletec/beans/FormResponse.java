package in.gov.fenletec.beans;

/**
 * The result of one conversion: the bare name of the PDF written, or "" when none was.
 */
public class FormResponse {
	private String outputFileName;

	public String getOutputFileName() {
		return outputFileName;
	}

	public void setOutputFileName(String outputFileName) {
		this.outputFileName = outputFileName;
	}
}
