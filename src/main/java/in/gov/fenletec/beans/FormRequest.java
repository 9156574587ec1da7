package in.gov.fenletec.beans;

/**
 * One employee's conversion request: the footer (the file's FH and FT lines), one PB or PD line,
 * and the folder the PDF is written to.
 */
public class FormRequest {
	private String footer;
	private String bodyPb;
	private String outputFolderPath;

	public String getFooter() {
		return footer;
	}

	public void setFooter(String footer) {
		this.footer = footer;
	}

	public String getBodyPb() {
		return bodyPb;
	}

	public void setBodyPb(String bodyPb) {
		this.bodyPb = bodyPb;
	}

	public String getOutputFolderPath() {
		return outputFolderPath;
	}

	public void setOutputFolderPath(String outputFolderPath) {
		this.outputFolderPath = outputFolderPath;
	}
}
