package in.gov.fenletec.exception;

/**
 * Raised when a Form 16 Part B PDF cannot be built: a line that does not parse, a template that
 * does not fill, or a file that cannot be written.
 */
public class PDFCreationException extends Exception {

	private static final long serialVersionUID = 1L;

	public PDFCreationException(String message) {
		super(message);
	}
}
