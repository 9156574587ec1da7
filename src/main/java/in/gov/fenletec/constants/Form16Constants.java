/*
 * Fixes classpath paths for the Form-16 Part B templates and the column headings of their tax, BIN
 * and CIN tables. The variants are the original Part B, a newer Part B, FY2021, 194P, combined,
 * FY2023 and FY2024. Each has a source .jrxml, a compiled .jasper and a filled .jrprint path.
 * Form16JRXMLFilesCompiler reads only the original group's main, tax, CIN and BIN pairs, appending
 * each compiled path to the working directory.
 */
package in.gov.fenletec.constants;

public class Form16Constants {

	// Constants for Form-16 Part B
	public static final String F16_INITIAL_FILE_PATH = "/resources/Form16_PartB.jrxml";
	/**
	 * The string goes unchanged into getResource and onto the working directory, so it uses forward
	 * slashes: getResource takes a name with backslashes as relative and never finds it.
	 */
	public static final String F16_COMPILED_FILE_PATH = "/resources/Form16_PartB.jasper";
	/**
	 * The compiler writes only .jasper files, so it does not use this filled-report path.
	 */
	public static final String F16_JRPRINT_FILE_PATH = "/resources/Form16_PartB.jrprint";
	
	/**
	 * Tax table subreport, compiled right after the main Part B template; with a working directory
	 * of /opt/app the output is /opt/app/resources/F16Tax_Deducted.jasper.
	 */
	public static final String F16_TAX_TABLE_FILE_PATH = "/resources/F16Tax_Deducted.jrxml";
	public static final String F16_TAX_TABLE_COMPILED_PATH = "/resources/F16Tax_Deducted.jasper";
	public static final String F16_TAX_TABLE_JRPRINT_PATH = "/resources/F16Tax_Deducted.jrprint";
	
	/**
	 * The CIN table is compiled fourth, after the BIN table, even though it is declared before it
	 * here.
	 */
	public static final String F16_CIN_TABLE_FILE_PATH = "/resources/F16CIN_Tax_Deducted.jrxml";
	public static final String F16_CIN_TABLE_COMPILED_PATH = "/resources/F16CIN_Tax_Deducted.jasper";
	public static final String F16_CIN_TABLE_JRPRINT_PATH = "/resources/F16CIN_Tax_Deducted.jrprint";
	
	public static final String F16_BIN_TABLE_FILE_PATH = "/resources/F16BIN_Tax_Deducted.jrxml";
	public static final String F16_BIN_TABLE_COMPILED_PATH = "/resources/F16BIN_Tax_Deducted.jasper";
	public static final String F16_BIN_TABLE_JRPRINT_PATH = "/resources/F16BIN_Tax_Deducted.jrprint";
	
	
	/**
	 * Headings for the Part B tax table: the four from the Form-16A tax table plus booking status
	 * and amount paid.
	 */
	public static final String F16TAX_DEDUCTED_COL_QUARTER				= "Quarter";
	public static final String F16TAX_DEDUCTED_COL_RECIEPT 				= "Reciept Numbers";
	public static final String F16TAX_DEDUCTED_COL_DEDUCTION 			= "Tax Deducted";
	public static final String F16TAX_DEDUCTED_COL_DEPOSIT				= "Tax Deposited";
	public static final String F16TAX_DEDUCTED_COL_BOOK_STATUS 			= "Status of Booking";
	public static final String F16TAX_DEDUCTED_COL_AMOUNT_PAID			= "Amount Paid";
	
	/**
	 * BIN table headings, equal in value to the BIN set in Constants but kept separately for the
	 * Form-16 tables.
	 */
	public static final String F16BIN_COL_TAX_DEPOSITED 	= "Tax Deposited";
	public static final String F16BIN_COL_RECIEPT			= "Receipt Numbers";
	public static final String F16BIN_COL_DDO_SEQUENCE 		= "DDO Sequence Number";
	public static final String F16BIN_COL_DEPOSIT_DATE 	= "Deposit Date";
	public static final String F16BIN_COL_BOOK_STATUS 		= "Booking Status";
	
	/**
	 * CIN headings, likewise equal in value to the Form-16A CIN set.
	 */
	public static final String F16CIN_COL_TAX_DEPOSITED 	= "Tax Deposited";
	public static final String F16CIN_COL_BSR_CODE 			= "BSR Code";
	public static final String F16CIN_COL_DEPOSIT_DATE		= "Deposit Date";
	public static final String F16CIN_COL_CHALLAN_NUM		= "Challan Serial Number";			
	public static final String F16CIN_COL_BOOK_STATUS 		= "Booking Status";
	
	
	//Constants for new Form-16 Part B
	public static final String F16B_INITIAL_FILE_PATH = "\\resources\\Form16_PartBNew.jrxml";
	/**
	 * From this group on, the source and compiled names use backslash separators while the
	 * .jrprint names keep forward slashes, so the three paths of a group do not share one pattern.
	 */
	public static final String F16B_COMPILED_FILE_PATH = "\\resources\\Form16_PartBNew.jasper";
	public static final String F16B_JRPRINT_FILE_PATH = "/resources/Form16_PartBNew.jrprint";
	
	/**
	 * FY2021 variant of the newer Part B, with the same three-file layout.
	 */
	public static final String F16B2021_INITIAL_FILE_PATH = "\\resources\\Form16_PartBNew_FY2021.jrxml";
	public static final String F16B2021_COMPILED_FILE_PATH = "\\resources\\Form16_PartBNew_FY2021.jasper";
	public static final String F16B2021_JRPRINT_FILE_PATH = "/resources/Form16_PartBNew_FY2021.jrprint";
	
	/**
	 * 194P variant; its FY2023 counterpart appears further down.
	 */
	public static final String F16B3_INITIAL_FILE_PATH = "\\resources\\Form16_newB_194P.jrxml";
	public static final String F16B3_COMPILED_FILE_PATH = "\\resources\\Form16_newB_194P.jasper";
	public static final String F16B3_JRPRINT_FILE_PATH = "/resources/Form16_newB_194P.jrprint";
	
	/**
	 * Combined Part B template; its FY2023 and FY2024 versions follow below.
	 */
	public static final String F16PBD_INITIAL_FILE_PATH = "\\resources\\Form16_PartB_Combined.jrxml";
	public static final String F16PBD_COMPILED_FILE_PATH = "\\resources\\Form16_PartB_Combined.jasper";
	public static final String F16PBD_JRPRINT_FILE_PATH = "/resources/Form16_PartB_Combined.jrprint";
	
	//Constants for 2023 Form-16 Part B
	public static final String F16B2023_INITIAL_FILE_PATH = "\\resources\\Form16_PartB_192_FY2023.jrxml";
	/**
	 * FY2023 Part B, alongside the matching 194P and combined FY2023 templates.
	 */
	public static final String F16B2023_COMPILED_FILE_PATH = "\\resources\\Form16_PartB_192_FY2023.jasper";
	public static final String F16B2023_JRPRINT_FILE_PATH = "/resources/Form16_PartB_192_FY2023.jrprint";
	
	//Constants for 2023 Form-16 Part B OF NEW 194P
	public static final String F16B3FY23_INITIAL_FILE_PATH = "\\resources\\Form16_newB_194P_FY2023.jrxml";
	public static final String F16B3FY23_COMPILED_FILE_PATH = "\\resources\\Form16_newB_194P_FY2023.jasper";
	public static final String F16B3FY23_JRPRINT_FILE_PATH = "/resources/Form16_newB_194P_FY2023.jrprint";

	//Constants for 2023 Form-16 Combined Part B Template
	public static final String F16PBDFY23_INITIAL_FILE_PATH = "\\resources\\Form16_PartB_Combined_FY2023.jrxml";
	public static final String F16PBDFY23_COMPILED_FILE_PATH = "\\resources\\Form16_PartB_Combined_FY2023.jasper";
	public static final String F16PBDFY23_JRPRINT_FILE_PATH = "/resources/Form16_PartB_Combined_FY2023.jrprint";
	
	
	//Constants for Form-16 Part B FY-24
	public static final String F16B2024_INITIAL_FILE_PATH = "\\resources\\Form16_PartB_192_FY2024.jrxml";
	/**
	 * FY2024 Part B, paired with the combined FY2024 template just below.
	 */
	public static final String F16B2024_COMPILED_FILE_PATH = "\\resources\\Form16_PartB_192_FY2024.jasper";
	public static final String F16B2024_JRPRINT_FILE_PATH = "/resources/Form16_PartB_192_FY2024.jrprint";
	
	public static final String F16PBDFY24_INITIAL_FILE_PATH = "\\resources\\Form16_PartB_Combined_FY2024.jrxml";
	public static final String F16PBDFY24_COMPILED_FILE_PATH = "\\resources\\Form16_PartB_Combined_FY2024.jasper";
	public static final String F16PBDFY24_JRPRINT_FILE_PATH = "/resources/Form16_PartB_Combined_FY2024.jrprint";
	
}
