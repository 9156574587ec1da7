/*
 * Holds fixed strings shared across the converter: the properties file location, form type names,
 * classpath paths for the Form-16A templates, table column headings, identifiers and version
 * labels. Each template has three paths: the .jrxml source, the .jasper compiled form and the
 * .jrprint filled form. The Form-16 compiler takes its verification source and output paths from
 * here.
 */
package in.gov.fenletec.constants;

/**
 * 
 * @category Constants for the application
 */

public class Constants {
	
	/**
	 * 
	 * property file location relative to root directory
	 */
	public static final String PROPERTIES_FILE = "resources/tds.properties";
	
	/**
	 * 
	 * form16 file type
	 */
	public static final String FORM_16_TYPE = "FORM16";
	
	
	/**
	 * Form type name for Form-16A, the counterpart of FORM_16_TYPE.
	 */
	public static final String FORM_16A_TYPE = "FORM16A";
	
	/**
	 * 
	 *  Constants for form16a application
	 */
	public static final String INITIAL_FILE_PATH = "/resources/Form-16A.jrxml";
	/**
	 * The leading slash makes the name absolute for Class.getResource, so it is resolved from the
	 * classpath root rather than from the calling class's package.
	 */
	public static final String COMPILED_FILE_PATH = "/resources/Form-16A.jasper";
	public static final String JRPRINT_FILE_PATH = "/resources/Form-16A.jrprint";
	
	/**
	 * Paths for the payment summary table subreport, following the same source, compiled and
	 * filled pattern.
	 */
	public static final String PAYMENT_TABLE_FILE_PATH = "/resources/Payment_Summary.jrxml";
	public static final String PAYMENT_TABLE_COMPILED_PATH = "/resources/Payment_Summary.jasper";
	public static final String PAYMENT_TABLE_JRPRINT_PATH = "/resources/Payment_Summary.jrprint";

	public static final String TAX_TABLE_FILE_PATH = "/resources/Tax_Deducted.jrxml";
	public static final String TAX_TABLE_COMPILED_PATH = "/resources/Tax_Deducted.jasper";
	public static final String TAX_TABLE_JRPRINT_PATH = "/resources/Tax_Deducted.jrprint";
	
	public static final String CIN_TABLE_FILE_PATH = "/resources/CIN_Tax_Deducted.jrxml";
	public static final String CIN_TABLE_COMPILED_PATH = "/resources/CIN_Tax_Deducted.jasper";
	public static final String CIN_TABLE_JRPRINT_PATH = "/resources/CIN_Tax_Deducted.jrprint";
	
	public static final String BIN_TABLE_FILE_PATH = "/resources/BIN_Tax_Deducted.jrxml";
	public static final String BIN_TABLE_COMPILED_PATH = "/resources/BIN_Tax_Deducted.jasper";
	public static final String BIN_TABLE_JRPRINT_PATH = "/resources/BIN_Tax_Deducted.jrprint";
	
	/**
	 * The Form-16 compiler also uses this pair, writing the compiled file to the working directory
	 * plus this path, such as /opt/app/resources/Verification.jasper.
	 */
	public static final String VERIFICATION_FILE_PATH = "/resources/Verification.jrxml";
	public static final String VERIFICATION_COMPILED_PATH = "/resources/Verification.jasper";
	public static final String VERIFICATION_JRPRINT_PATH = "/resources/Verification.jrprint";

	/**
	 * Column headings as literal display text; some values recur across tables, such as "Tax
	 * Deposited" in the tax, BIN and CIN sets.
	 */
	public static final String PAYMENT_COL_AMOUNT 		= "Amount paid/credited";
	public static final String PAYMENT_COL_NATURE		= "Nature of Payment";
	public static final String PAYMENT_COL_DATE			= "Date of payment";
	public static final String PAYMENT_COL_BOOK_STATUS	= "Status of Booking";
	public static final String PAYMENT_COL_REFERENCE_NO	= "Reference No";
	
	public static final String TAX_DEDUCTED_COL_QUARTER				= "Quarter";
	public static final String TAX_DEDUCTED_COL_RECIEPT 			= "Reciept Numbers";
	public static final String TAX_DEDUCTED_COL_DEDUCTION 			= "Tax Deducted";
	public static final String TAX_DEDUCTED_COL_DEPOSIT				= "Tax Deposited";
	
	public static final String BIN_COL_TAX_DEPOSITED 	= "Tax Deposited";
	public static final String BIN_COL_RECIEPT			= "Receipt Numbers";
	public static final String BIN_COL_DDO_SEQUENCE 	= "DDO Sequence Number";
	public static final String BIN_COL_DEPOSIT_DATE 	= "Deposit Date";
	public static final String BIN_COL_BOOK_STATUS 		= "Booking Status";
	
	public static final String CIN_COL_TAX_DEPOSITED 	= "Tax Deposited";
	public static final String CIN_COL_BSR_CODE 		= "BSR Code";
	public static final String CIN_COL_DEPOSIT_DATE		= "Deposit Date";
	public static final String CIN_COL_CHALLAN_NUM		= "Challan Serial Number";			
	public static final String CIN_COL_BOOK_STATUS 		= "Booking Status";

	public static final String BARCODE_SALT = "BARCODE_SALT_PLACEHOLDER";
	public static final String CPC_IDENTIFIER = "TDSCPC";
	
	/**
	 * Version labels are kept as text with a leading V rather than as numbers.
	 */
	public static final String CONVERTER_VERSION = "V1.1";
	public static final String INPUT_FILE_VERSION = "V1.2";
	public static final String LATEST_INPUT_FILE_VERSION = "V1.6";
	
	public static final String CombinedPartB_SamePan = "*A3*";
}
