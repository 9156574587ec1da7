/*
 * Holds every value printed on one Form 16 certificate and derives its Part B running totals.
 * Almost all values are strings, alongside three Swing table models for the deduction rows and an
 * Integer year. Static helpers each take a bean, fill one section and return the same instance, so
 * a caller can fill the sections in turn on one object. partBDetails parses the supplied amounts
 * with BigDecimal, treating empty text as zero, and stores totals 1d to 19. partB80CCHDetails and
 * partBForm12BAADetails later adjust totals 11, 12 and 19, so they must run after partBDetails,
 * and partB80CCHDetails also after partBNewDetails.
 */
package in.gov.fenletec.beans;

import in.gov.fenletec.exception.PDFCreationException;

import java.math.BigDecimal;

import javax.swing.table.DefaultTableModel;

/**
 * Amounts are stored as decimal text, not numbers. Arithmetic happens only inside the static part
 * methods, which parse with BigDecimal and write results back with toString. The stored text keeps
 * the larger scale of the operands: "100.00" minus "40" is stored as "60.00", and "100" minus "40"
 * as "60".
 */
public class Form16Bean {
	/**
	 * Employer header block. fileHeader sets every field in this block except employerPincode,
	 * which only its own setter writes; initializeProperties sets all of them back to null.
	 */
	private String employerNam;
	private String addressPart1;
	private String addressPart2;
	private String employerStateCode;
	private String employerPincode;
	private String employerTel;
	private String employerEmail;

	/**
	 * Deductor identifiers and the CIT address block. fileHeader fills these fields except
	 * pinCodeCIT.
	 */
	private String deductorPAN;
	private String deductorTAN;
	private String assessmentYear;
	private String periodicity;
	private String rccNameCIT;
	private String addressCIT1;
	private String addressCIT2;
	/**
	 * pinCodeCIT is set neither by fileHeader nor by initializeProperties, so a value set through
	 * its setter survives a reset of the bean.
	 */
	private String pinCodeCIT;

	/**
	 * The deductee name and both address lines start as empty strings rather than null, and
	 * initializeProperties restores the empty string. Readers of these three therefore get ""
	 * until they are set, both on a new bean and after a reset; deducteePAN has no such default.
	 */
	private String deducteeNam="";
	private String deducteeAdrs1="";
	private String deducteeAdrs2="";
	private String deducteePAN;
	/**
	 * referenceNo is written only by its setter and is left untouched by initializeProperties.
	 */
	private String referenceNo;
	private String periodFrom;
	private String periodTo;

	/**
	 * The three table models have package access, so classes in this package can read or replace
	 * them without the accessors. The bean keeps the reference it is given, so later changes to a
	 * model object show through this bean as well.
	 */
	DefaultTableModel taxDedTableModel;
	DefaultTableModel binDedTableModel;
	DefaultTableModel cinDedTableModel;

	private String verifAuthPerson;
	private String verifFatherName;
	private String verifDesignation;
	private String verifPlace;
	private String verifDate;
	private String verifFullName;
	private String verifBookDate;
	
	/**
	 * Both totals start as "0.00", and initializeProperties restores that same text. The
	 * amount-in-words fields next to them have no default and return to null.
	 */
	private String totalAmtDeposited="0.00";
	private String totalAmtDeducted="0.00";
	private String verifCertiNumber;
	private String wordsTotalAmtDeposited;
	private String wordsTotalAmtDeducted;

    private String barCodeContent;

	/**
	 * processingDate is set by fileHeader but not cleared by initializeProperties, so it keeps its
	 * last value across a reset.
	 */
	private String processingDate;

	//Bean Object for Part-B  
	private String preGrossSal17IAmt;
	private String preVal17IIAmt;
	private String proSal17IIIAmt;
	private String trvlCon10Amt;
	private String deathRetGrat10XAmt;
	private String pensnComVal10XAAmt;
	private String lVSalEnc10XAAAmt;
	private String houseRnt10XIIIAAmt;
	private String othExtm10Amt;
	private String totExtm10Amt;
	private String incOthSrc192IIBAmt;
	private String rebate87AAmt;
	private String ded80CAmt;
	private String ded80CCCAmt;
	private String ded80CCDIAmt;
	private String ded80CCDIBAmt;
	private String ded80CCDIIAmt;
	private String ded80DAmt;
	private String ded80EAmt;
	private String ded80GAmt;
	private String ded80TTAAmt;
	private String tdsIncTaxAmtPrev;
	private String de16IAAmt;
	private String de16IIAmt;
	private String de16IIIAmt;
	private String otherIncAmt;
	private String totDeVIAAmt;
	private String tdsIncTaxAmt;
	private String tdsSurChrAmt;
	private String eduCessAmt;
	private String reliefAmt;
	/**
	 * Derived Part B totals, all computed by partBDetails. total11Amt and total12Amt are adjusted
	 * again by partB80CCHDetails, and total19Amt by partBForm12BAADetails. total1dAmt holds the
	 * caller's totalAmt17 text unparsed, so an empty argument leaves "" here even though the
	 * arithmetic used zero.
	 */
	private String total1dAmt;
	private String total3Amt;
	private String total5Amt;
	private String total6Amt;
	private String total8Amt;
	private String total9Amt;
	private String total10dAmt;
	private String total11Amt;
	private String total12Amt;
	private String total17Amt;
	private String total19Amt;
	
	/**
	 * dscFlg and finYear are set only through their setters. deUS80CCG is stored by partBDetails
	 * and also folded into totDeVIAAmt there.
	 */
	private String dscFlg;
	private Integer finYear;
	private String deUS80CCG;
	
	//Bean Object for Part-B New  
	private String ded80CGrsAmt;
	private String ded80CCCGrsAmt;
	private String ded80CCDIGrsAmt;
	private String totalabcgrsAmt;
	private String ded80CCDIBGrsAmt;
	private String ded80CCDIIGrsAmt;
	private String ded80DGrsAmt;
	private String ded80EGrsAmt;
	private String ded80GGrsAmt;
	private String ded80TTAGrsAmt;
	private String dedVIAGrsAmt;
	private String ded80GQlfAmt;
	private String ded80TTAQlfAmt;
	private String dedVIAQlfAmt;
	/**
	 * newTaxRegime is written by both partBNewDetails and partBAnx3Details, whichever runs last.
	 * partB80CCHDetails compares it, ignoring case, with "NO".
	 */
	private String newTaxRegime;
	private String othSpAlwnce10XIVAmt;
	private String ded80CchGrsAmt;
	private String ded80CchDedAmt;
	private String ded80CchIGrsAmt;
	private String ded80CchIDedAmt;
	/**
	 * othTdsSec1922BAmt is written by partBForm12BAADetails, which stores either the given amount
	 * or "0.00".
	 */
	private String othTdsSec1922BAmt;
	
	// Annexure 3 details
	private String prevGrossSal17IAmt;
	private String totDe16IaAmt;
	private String taxEmp16iiiAmt;
	private String totDed16Amt;
	private String incheadSalAmt;
	private String intOthSrcAmt;
	private String grossIncAmt;

	/**
	 * These names differ only in letter case from the Part B New fields above; for example,
	 * ded80cGrsAmt and ded80CGrsAmt are two distinct fields with separate accessors. Make sure you
	 * change the intended one.
	 */
	private String ded80cGrsAmt;
	private String ded80cAmt;
	private String ded80cccGrsAmt;
	private String ded80cccAmt;
	private String ded80ccdIGrsAmt;
	private String ded80ccdIAmt;
	private String totDed80c80ccd1bGrsAmt;
	private String totDed80c80ccd1bAmt;
	private String ded80ccdIbGrsAmt;
	private String ded80ccdIbAmt;
	private String ded80dGrsAmt;
	private String ded80dAmt;
	private String ded80eGrsAmt;
	private String ded80eAmt;
	private String ded80gGrsAmt;
	private String ded80gQlfAmt;
	private String ded80gAmt;
	private String ded80ttbGrsAmt;
	private String ded80ttbQlfAmt;
	private String ded80ttbAmt;

	private String ded6aGrsAmt;
	private String ded6aQlfAmt;
	private String ded6aAmt;
	private String aggDed6aAmt;

	private String totTaxIncAmt;
	/**
	 * tdsincTaxAmt, rebate87aAmt and reliefamt likewise differ only in case from the Part B fields
	 * tdsIncTaxAmt, rebate87AAmt and reliefAmt. The Annexure 3 method writes these, while
	 * partBDetails writes the others.
	 */
	private String tdsincTaxAmt;
	private String rebate87aAmt;
	private String tdsSurChrgAmt;
	private String healthEduCessAmt;
	private String taxPayableAmt;
	private String reliefamt;
	private String netTaxAmt;
	/**
	 * anxIndetifier is set and read only through its accessors; none of the static helpers touch
	 * it.
	 */
	private String anxIndetifier;



	/**
	 * @return the rccNameCIT
	 */
	public String getRccNameCIT() {
		return rccNameCIT;
	}

	/**
	 * @param rccNameCIT the rccNameCIT to set
	 */
	public void setRccNameCIT(final String rccNameCIT) {
		this.rccNameCIT = rccNameCIT;
	}

	/**
	 * @return the wordsTotalAmtDeposited
	 */
	public String getWordsTotalAmtDeposited() {
		return wordsTotalAmtDeposited;
	}

	/**
	 * @param wordsTotalAmtDeposited the wordsTotalAmtDeposited to set
	 */
	public void setWordsTotalAmtDeposited(final String wordsTotalAmtDeposited) {
		this.wordsTotalAmtDeposited = wordsTotalAmtDeposited;
	}

	/**
	 * @return the wordsTotalAmtDeducted
	 */
	public String getWordsTotalAmtDeducted() {
		return wordsTotalAmtDeducted;
	}

	/**
	 * @param wordsTotalAmtDeducted the wordsTotalAmtDeducted to set
	 */
	public void setWordsTotalAmtDeducted(final String wordsTotalAmtDeducted) {
		this.wordsTotalAmtDeducted = wordsTotalAmtDeducted;
	}
	
	/**
	 * @return the totalAmtDeposited
	 */
	public String getTotalAmtDeposited() {
		return totalAmtDeposited;
	}

	/**
	 * @param totalAmtDeposited the totalAmtDeposited to set
	 */
	public void setTotalAmtDeposited(final String totalAmtDeposited) {
		this.totalAmtDeposited = totalAmtDeposited;
	}

	/**
	 * @return the totalAmtDeducted
	 */
	public String getTotalAmtDeducted() {
		return totalAmtDeducted;
	}

	/**
	 * @param totalAmtDeducted the totalAmtDeducted to set
	 */
	public void setTotalAmtDeducted(final String totalAmtDeducted) {
		this.totalAmtDeducted = totalAmtDeducted;
	}
	
	/**
	 * @return the periodicity
	 */
	public String getPeriodicity() {
		return periodicity;
	}

	/**
	 * @param periodicity the periodicity to set
	 */
	public void setPeriodicity(final String periodicity) {
		this.periodicity = periodicity;
	}

	/**
	 * @return the cinDedTableModel
	 */
	public DefaultTableModel getCinDedTableModel() {
		return cinDedTableModel;
	}

	/**
	 * @param cinDedTableModel the cinDedTableModel to set
	 */
	public void setCinDedTableModel(final DefaultTableModel cinDedTableModel) {
		// Stores the caller's model reference itself; the CIN, BIN and tax tables are kept
		// independently and any of them may be null.
		this.cinDedTableModel = cinDedTableModel;
	}

	/**
	 * @return the binDedTableModel
	 */
	public DefaultTableModel getBinDedTableModel() {
		return binDedTableModel;
	}

	/**
	 * @param binDedTableModel the binDedTableModel to set
	 */
	public void setBinDedTableModel(final DefaultTableModel binDedTableModel) {
		this.binDedTableModel = binDedTableModel;
	}

	/**
	 * @return the taxDedTableModel
	 */
	public DefaultTableModel getTaxDedTableModel() {
		return taxDedTableModel;
	}

	/**
	 * @param taxDedTableModel the taxDedTableModel to set
	 */
	public void setTaxDedTableModel(final DefaultTableModel taxDedTableModel) {
		this.taxDedTableModel = taxDedTableModel;
	}

	/**
	 * @return the verifAuthPerson
	 */
	public String getVerifAuthPerson() {
		return verifAuthPerson;
	}

	/**
	 * @param verifAuthPerson the verifAuthPerson to set
	 */
	public void setVerifAuthPerson(final String verifAuthPerson) {
		this.verifAuthPerson = verifAuthPerson;
	}

	/**
	 * @return the verifFatherName
	 */
	public String getVerifFatherName() {
		return verifFatherName;
	}

	/**
	 * @param verifFatherName the verifFatherName to set
	 */
	public void setVerifFatherName(final String verifFatherName) {
		this.verifFatherName = verifFatherName;
	}

	/**
	 * @return the verifDesignation
	 */
	public String getVerifDesignation() {
		return verifDesignation;
	}

	/**
	 * @param verifDesignation the verifDesignation to set
	 */
	public void setVerifDesignation(final String verifDesignation) {
		this.verifDesignation = verifDesignation;
	}

	/**
	 * @return the verifPlace
	 */
	public String getVerifPlace() {
		return verifPlace;
	}

	/**
	 * @param verifPlace the verifPlace to set
	 */
	public void setVerifPlace(final String verifPlace) {
		this.verifPlace = verifPlace;
	}

	/**
	 * @return the verifDate
	 */
	public String getVerifDate() {
		return verifDate;
	}

	/**
	 * @param verifDate the verifDate to set
	 */
	public void setVerifDate(final String verifDate) {
		this.verifDate = verifDate;
	}

	/**
	 * @return the verifFullName
	 */
	public String getVerifFullName() {
		return verifFullName;
	}

	/**
	 * @param verifFullName the verifFullName to set
	 */
	public void setVerifFullName(final String verifFullName) {
		this.verifFullName = verifFullName;
	}
	
	/**
	 * @return the verifCertiNumber
	 */
	public String getVerifCertiNumber() {
		return verifCertiNumber;
	}

	/**
	 * @param verifCertiNumber the verifCertiNumber to set
	 */
	public void setVerifCertiNumber(final String verifCertiNumber) {
		this.verifCertiNumber = verifCertiNumber;
	}

	/**
	 * @return the verifBookDate
	 */
	public String getVerifBookDate() {
		return verifBookDate;
	}

	/**
	 * @param verifBookDate the verifBookDate to set
	 */
	public void setVerifBookDate(final String verifBookDate) {
		this.verifBookDate = verifBookDate;
	}

	/**
	 * @return the employerNam
	 */
	public String getEmployerNam() {
		return employerNam;
	}

	/**
	 * @param employerNam the employerNam to set
	 */
	public void setEmployerNam(final String employerNam) {
		this.employerNam = employerNam;
	}

	/**
	 * @return the addressPart1
	 */
	public String getAddressPart1() {
		return addressPart1;
	}

	/**
	 * @param addressPart1 the addressPart1 to set
	 */
	public void setAddressPart1(final String addressPart1) {
		this.addressPart1 = addressPart1;
	}

	/**
	 * @return the addressPart2
	 */
	public String getAddressPart2() {
		return addressPart2;
	}

	/**
	 * @param addressPart2 the addressPart2 to set
	 */
	public void setAddressPart2(final String addressPart2) {
		this.addressPart2 = addressPart2;
	}

	/**
	 * @return the employerStateCode
	 */
	public String getEmployerStateCode() {
		return employerStateCode;
	}

	/**
	 * @param employerStateCode the employerStateCode to set
	 */
	public void setEmployerStateCode(final String employerStateCode) {
		this.employerStateCode = employerStateCode;
	}

	/**
	 * @return the employerPincode
	 */
	public String getEmployerPincode() {
		return employerPincode;
	}

	/**
	 * @param employerPincode the employerPincode to set
	 */
	public void setEmployerPincode(final String employerPincode) {
		this.employerPincode = employerPincode;
	}

	/**
	 * @return the employerTel
	 */
	public String getEmployerTel() {
		return employerTel;
	}

	/**
	 * @param employerTel the employerTel to set
	 */
	public void setEmployerTel(final String employerTel) {
		this.employerTel = employerTel;
	}

	/**
	 * @return the employerEmail
	 */
	public String getEmployerEmail() {
		return employerEmail;
	}

	/**
	 * @param employerEmail the employerEmail to set
	 */
	public void setEmployerEmail(final String employerEmail) {
		this.employerEmail = employerEmail;
	}

	/**
	 * @return the deductorPAN
	 */
	public String getDeductorPAN() {
		return deductorPAN;
	}

	/**
	 * @param deductorPAN the deductorPAN to set
	 */
	public void setDeductorPAN(final String deductorPAN) {
		this.deductorPAN = deductorPAN;
	}

	/**
	 * @return the deductorTAN
	 */
	public String getDeductorTAN() {
		return deductorTAN;
	}

	/**
	 * @param deductorTAN the deductorTAN to set
	 */
	public void setDeductorTAN(final String deductorTAN) {
		this.deductorTAN = deductorTAN;
	}

	/**
	 * @return the addressCIT1
	 */
	public String getAddressCIT1() {
		return addressCIT1;
	}

	/**
	 * @param addressCIT1 the addressCIT1 to set
	 */
	public void setAddressCIT1(final String addressCIT1) {
		this.addressCIT1 = addressCIT1;
	}

	/**
	 * @return the addressCIT2
	 */
	public String getAddressCIT2() {
		return addressCIT2;
	}

	/**
	 * @param addressCIT2 the addressCIT2 to set
	 */
	public void setAddressCIT2(final String addressCIT2) {
		this.addressCIT2 = addressCIT2;
	}

	/**
	 * @return the deducteeNam
	 */
	public String getDeducteeNam() {
		return deducteeNam;
	}

	/**
	 * @param deducteeNam the deducteeNam to set
	 */
	public void setDeducteeNam(final String deducteeNam) {
		this.deducteeNam = deducteeNam;
	}

	/**
	 * @return the deducteeAdrs1
	 */
	public String getDeducteeAdrs1() {
		return deducteeAdrs1;
	}

	/**
	 * @param deducteeAdrs1 the deducteeAdrs1 to set
	 */
	public void setDeducteeAdrs1(final String deducteeAdrs1) {
		this.deducteeAdrs1 = deducteeAdrs1;
	}

	/**
	 * @return the deducteeAdrs2
	 */
	public String getDeducteeAdrs2() {
		return deducteeAdrs2;
	}

	/**
	 * @param deducteeAdrs2 the deducteeAdrs2 to set
	 */
	public void setDeducteeAdrs2(final String deducteeAdrs2) {
		this.deducteeAdrs2 = deducteeAdrs2;
	}

	/**
	 * @return the deducteePAN
	 */
	public String getDeducteePAN() {
		return deducteePAN;
	}

	/**
	 * @param deducteePAN the deducteePAN to set
	 */
	public void setDeducteePAN(final String deducteePAN) {
		this.deducteePAN = deducteePAN;
	}

	/**
	 * @return the referenceNo
	 */
	public String getReferenceNo() {
		return referenceNo;
	}

	/**
	 * @param referenceNo the referenceNo to set
	 */
	public void setReferenceNo(final String referenceNo) {
		this.referenceNo = referenceNo;
	}

	/**
	 * @return the assessmentYear
	 */
	public String getAssessmentYear() {
		return assessmentYear;
	}

	/**
	 * @param assessmentYear the assessmentYear to set
	 */
	public void setAssessmentYear(final String assessmentYear) {
		this.assessmentYear = assessmentYear;
	}

	/**
	 * @return the periodFrom
	 */
	public String getPeriodFrom() {
		return periodFrom;
	}

	/**
	 * @param periodFrom the periodFrom to set
	 */
	public void setPeriodFrom(final String periodFrom) {
		this.periodFrom = periodFrom;
	}

	/**
	 * @return the periodTo
	 */
	public String getPeriodTo() {
		return periodTo;
	}

	public String getDed80CGrsAmt() {
		return ded80CGrsAmt;
	}

	/**
	 * The parameter has the same name as the Annexure 3 field ded80cGrsAmt and shadows it. The
	 * assignment therefore copies the argument into the Part B New field ded80CGrsAmt and leaves
	 * the Annexure field alone. Renaming the parameter without adding this. would silently change
	 * which value is read.
	 */
	public void setDed80CGrsAmt(String ded80cGrsAmt) {
		ded80CGrsAmt = ded80cGrsAmt;
	}

	public String getDed80CCCGrsAmt() {
		return ded80CCCGrsAmt;
	}

	/**
	 * Same shadowing as setDed80CGrsAmt: the parameter hides the Annexure field ded80cccGrsAmt, so
	 * the argument lands in ded80CCCGrsAmt.
	 */
	public void setDed80CCCGrsAmt(String ded80cccGrsAmt) {
		ded80CCCGrsAmt = ded80cccGrsAmt;
	}

	public String getDed80CCDIGrsAmt() {
		return ded80CCDIGrsAmt;
	}

	public void setDed80CCDIGrsAmt(String ded80ccdiGrsAmt) {
		ded80CCDIGrsAmt = ded80ccdiGrsAmt;
	}

	public String getTotalabcgrsAmt() {
		return totalabcgrsAmt;
	}

	public void setTotalabcgrsAmt(String totalabcgrsAmt) {
		this.totalabcgrsAmt = totalabcgrsAmt;
	}

	public String getDed80CCDIBGrsAmt() {
		return ded80CCDIBGrsAmt;
	}

	public void setDed80CCDIBGrsAmt(String ded80ccdibGrsAmt) {
		ded80CCDIBGrsAmt = ded80ccdibGrsAmt;
	}

	public String getDed80CCDIIGrsAmt() {
		return ded80CCDIIGrsAmt;
	}

	public void setDed80CCDIIGrsAmt(String ded80ccdiiGrsAmt) {
		ded80CCDIIGrsAmt = ded80ccdiiGrsAmt;
	}

	public String getDed80DGrsAmt() {
		return ded80DGrsAmt;
	}

	/**
	 * The parameter shadows the Annexure 3 field ded80dGrsAmt, so this writes only the Part B New
	 * field ded80DGrsAmt.
	 */
	public void setDed80DGrsAmt(String ded80dGrsAmt) {
		ded80DGrsAmt = ded80dGrsAmt;
	}

	public String getDed80EGrsAmt() {
		return ded80EGrsAmt;
	}

	public void setDed80EGrsAmt(String ded80eGrsAmt) {
		ded80EGrsAmt = ded80eGrsAmt;
	}

	public String getDed80GGrsAmt() {
		return ded80GGrsAmt;
	}

	public void setDed80GGrsAmt(String ded80gGrsAmt) {
		ded80GGrsAmt = ded80gGrsAmt;
	}

	public String getDed80TTAGrsAmt() {
		return ded80TTAGrsAmt;
	}

	public void setDed80TTAGrsAmt(String ded80ttaGrsAmt) {
		ded80TTAGrsAmt = ded80ttaGrsAmt;
	}

	public String getDedVIAGrsAmt() {
		return dedVIAGrsAmt;
	}

	public void setDedVIAGrsAmt(String dedVIAGrsAmt) {
		this.dedVIAGrsAmt = dedVIAGrsAmt;
	}

	public String getDed80GQlfAmt() {
		return ded80GQlfAmt;
	}

	public void setDed80GQlfAmt(String ded80gQlfAmt) {
		ded80GQlfAmt = ded80gQlfAmt;
	}

	public String getDed80TTAQlfAmt() {
		return ded80TTAQlfAmt;
	}

	public void setDed80TTAQlfAmt(String ded80ttaQlfAmt) {
		ded80TTAQlfAmt = ded80ttaQlfAmt;
	}

	public String getDedVIAQlfAmt() {
		return dedVIAQlfAmt;
	}

	public void setDedVIAQlfAmt(String dedVIAQlfAmt) {
		this.dedVIAQlfAmt = dedVIAQlfAmt;
	}
	
	/**
	 * @param periodTo the periodTo to set
	 */
	public void setPeriodTo(final String periodTo) {
		this.periodTo = periodTo;
	}
	
	/**
	 * @param beanObj
	 * @param employerNam
	 * @param addressPart1
	 * @param addressPart2
	 * @param employerStateCode
	 * @param employerTel
	 * @param employerEmail
	 * @param deductorPAN
	 * @param deductorTAN
	 * @param assessmentYear
	 * @param periodicity
	 * @param rccNameCIT
	 * @param addressCIT1
	 * @param addressCIT2
	 * @param periodFrom
	 * @param periodTo
	 * @param processingDate
	 * @return
	 */
	public static Form16Bean fileHeader(final Form16Bean beanObj, final String employerNam,
			final String addressPart1, final String addressPart2, final String employerStateCode,
			final String employerTel,final String employerEmail, final String deductorPAN, final String deductorTAN,
			final String assessmentYear,final String periodicity,final String rccNameCIT,final String addressCIT1,
			final String addressCIT2,final String periodFrom, final String periodTo, final String processingDate) {
		// Writes into the bean passed in and returns that same instance; no new bean is created.
		// employerPincode and pinCodeCIT are not among the values it sets, so those need their own
		// setters.
		beanObj.setEmployerNam(employerNam);
		beanObj.setAddressPart1(addressPart1);
		beanObj.setAddressPart2(addressPart2);
		beanObj.setEmployerStateCode(employerStateCode);
		beanObj.setEmployerTel(employerTel);
		beanObj.setEmployerEmail(employerEmail);

		beanObj.setDeductorPAN(deductorPAN);
		beanObj.setDeductorTAN(deductorTAN);
		beanObj.setAssessmentYear(assessmentYear);
		beanObj.setPeriodicity(periodicity);
		beanObj.setRccNameCIT(rccNameCIT);
		beanObj.setAddressCIT1(addressCIT1);
		beanObj.setAddressCIT2(addressCIT2);

		beanObj.setPeriodFrom(periodFrom);
		beanObj.setPeriodTo(periodTo);
		// processingDate is set here, but initializeProperties does not clear it.
		beanObj.setProcessingDate(processingDate);
		return beanObj;
	}

	/**
	 * @param fb
	 * @param deducteePAN
	 * @param deducteeNam
	 * @param deducteeAdrs1
	 * @param deducteeAdrs2
	 * @param verifCertiNumber
	 * @return
	 */
	public static Form16Bean deducteeDetails(final Form16Bean fb, final String deducteePAN,
			final String deducteeNam, final String deducteeAdrs1, final String deducteeAdrs2,
			final String verifCertiNumber) {
		// The certificate number is set here, with the deductee details, rather than in
		// verification, which sets the other verification fields.
		fb.setDeducteePAN(deducteePAN);
		fb.setDeducteeNam(deducteeNam);
		fb.setDeducteeAdrs1(deducteeAdrs1);
		fb.setDeducteeAdrs2(deducteeAdrs2);
		fb.setVerifCertiNumber(verifCertiNumber);
		return fb;
	}

	/**
	 * @param fb
	 * @param taxDedTableModel
	 * @return
	 */
	public static Form16Bean deductedTax(final Form16Bean fb, final DefaultTableModel taxDedTableModel) {
		// deductedTax, deductedTax_BIN and deductedTax_CIN each replace one of the three
		// table-model references and return the same bean.
		fb.setTaxDedTableModel(taxDedTableModel);
		return fb;
	}
	
	/**
	 * @param fb
	 * @param binDedTableModel
	 * @return
	 */
	public static Form16Bean deductedTax_BIN(final Form16Bean fb, final DefaultTableModel binDedTableModel) {
		fb.setBinDedTableModel(binDedTableModel);
		return fb;
	}
	
	/**
	 * @param fb
	 * @param cinDedTableModel
	 * @return
	 */
	public static Form16Bean deductedTax_CIN(final Form16Bean fb, final DefaultTableModel cinDedTableModel) {
		fb.setCinDedTableModel(cinDedTableModel);
		return fb;
	}

	/**
	 * @param fb
	 * @param verifAuthPerson
	 * @param verifFatherName
	 * @param verifDesignation
	 * @param verifPlace
	 * @param verifDate
	 * @param verifBookDate  
	 * @param verifFullName 
	 * @return
	 */
	public static Form16Bean verification(final Form16Bean fb, final String verifAuthPerson,
			final String verifFatherName, final String verifDesignation, final String verifPlace,
			final String verifDate, final String verifBookDate,final String verifFullName) {
		// Sets seven verification values; verifCertiNumber is not one of them, because
		// deducteeDetails supplies it.
		fb.setVerifAuthPerson(verifAuthPerson);
		fb.setVerifFatherName(verifFatherName);
		fb.setVerifDesignation(verifDesignation);
		fb.setVerifPlace(verifPlace);
		fb.setVerifDate(verifDate);
		fb.setVerifBookDate(verifBookDate);
		fb.setVerifFullName(verifFullName);
		return fb;
	}

	/**
	 * @param barCodeContent the barCodeContent to set
	 */
    public void setBarCodeContent(String barCodeContent) {
		this.barCodeContent = barCodeContent;
	}

	/**
	 * @return the barCodeContent
	 */
	public String getBarCodeContent() {
        return barCodeContent;
    }

	public String getProcessingDate() {
		return processingDate;
	}

	public void setProcessingDate(String processingDate) {
		this.processingDate = processingDate;
	}

	public String getPinCodeCIT() {
		return pinCodeCIT;
	}

	public void setPinCodeCIT(String pinCodeCIT) {
		this.pinCodeCIT = pinCodeCIT;
	}

	public String getPreGrossSal17IAmt() {
		return preGrossSal17IAmt;
	}

	public void setPreGrossSal17IAmt(String preGrossSal17IAmt) {
		this.preGrossSal17IAmt = preGrossSal17IAmt;
	}

	public String getPreVal17IIAmt() {
		return preVal17IIAmt;
	}

	public void setPreVal17IIAmt(String preVal17IIAmt) {
		this.preVal17IIAmt = preVal17IIAmt;
	}

	public String getProSal17IIIAmt() {
		return proSal17IIIAmt;
	}

	public void setProSal17IIIAmt(String proSal17IIIAmt) {
		this.proSal17IIIAmt = proSal17IIIAmt;
	}

	public String getTrvlCon10Amt() {
		return trvlCon10Amt;
	}

	public void setTrvlCon10Amt(String trvlCon10Amt) {
		this.trvlCon10Amt = trvlCon10Amt;
	}

	public String getDeathRetGrat10XAmt() {
		return deathRetGrat10XAmt;
	}

	public void setDeathRetGrat10XAmt(String deathRetGrat10XAmt) {
		this.deathRetGrat10XAmt = deathRetGrat10XAmt;
	}

	public String getPensnComVal10XAAmt() {
		return pensnComVal10XAAmt;
	}

	public void setPensnComVal10XAAmt(String pensnComVal10XAAmt) {
		this.pensnComVal10XAAmt = pensnComVal10XAAmt;
	}

	public String getlVSalEnc10XAAAmt() {
		return lVSalEnc10XAAAmt;
	}

	public void setlVSalEnc10XAAAmt(String lVSalEnc10XAAAmt) {
		this.lVSalEnc10XAAAmt = lVSalEnc10XAAAmt;
	}

	public String getHouseRnt10XIIIAAmt() {
		return houseRnt10XIIIAAmt;
	}

	public void setHouseRnt10XIIIAAmt(String houseRnt10XIIIAAmt) {
		this.houseRnt10XIIIAAmt = houseRnt10XIIIAAmt;
	}

	public String getOthExtm10Amt() {
		return othExtm10Amt;
	}

	public void setOthExtm10Amt(String othExtm10Amt) {
		this.othExtm10Amt = othExtm10Amt;
	}

	public String getTotExtm10Amt() {
		return totExtm10Amt;
	}

	public void setTotExtm10Amt(String totExtm10Amt) {
		this.totExtm10Amt = totExtm10Amt;
	}

	public String getIncOthSrc192IIBAmt() {
		return incOthSrc192IIBAmt;
	}

	public void setIncOthSrc192IIBAmt(String incOthSrc192IIBAmt) {
		this.incOthSrc192IIBAmt = incOthSrc192IIBAmt;
	}

	public String getRebate87AAmt() {
		return rebate87AAmt;
	}

	/**
	 * The parameter shares its name with the Annexure field rebate87aAmt. Because it shadows that
	 * field, the argument is stored in the Part B field rebate87AAmt that partBDetails uses.
	 */
	public void setRebate87AAmt(String rebate87aAmt) {
		rebate87AAmt = rebate87aAmt;
	}

	public String getDed80CAmt() {
		return ded80CAmt;
	}

	/**
	 * The parameter shadows the Annexure field ded80cAmt, so the value goes only to the Part B
	 * field ded80CAmt.
	 */
	public void setDed80CAmt(String ded80cAmt) {
		ded80CAmt = ded80cAmt;
	}

	public String getDed80CCCAmt() {
		return ded80CCCAmt;
	}

	public void setDed80CCCAmt(String ded80cccAmt) {
		ded80CCCAmt = ded80cccAmt;
	}

	public String getDed80CCDIAmt() {
		return ded80CCDIAmt;
	}

	public void setDed80CCDIAmt(String ded80ccdiAmt) {
		ded80CCDIAmt = ded80ccdiAmt;
	}

	public String getDed80CCDIBAmt() {
		return ded80CCDIBAmt;
	}

	public void setDed80CCDIBAmt(String ded80ccdibAmt) {
		ded80CCDIBAmt = ded80ccdibAmt;
	}

	public String getDed80CCDIIAmt() {
		return ded80CCDIIAmt;
	}

	public void setDed80CCDIIAmt(String ded80ccdiiAmt) {
		ded80CCDIIAmt = ded80ccdiiAmt;
	}

	public String getDed80DAmt() {
		return ded80DAmt;
	}

	public void setDed80DAmt(String ded80dAmt) {
		ded80DAmt = ded80dAmt;
	}

	public String getDed80EAmt() {
		return ded80EAmt;
	}

	public void setDed80EAmt(String ded80eAmt) {
		ded80EAmt = ded80eAmt;
	}

	public String getDed80GAmt() {
		return ded80GAmt;
	}

	public void setDed80GAmt(String ded80gAmt) {
		ded80GAmt = ded80gAmt;
	}

	public String getDed80TTAAmt() {
		return ded80TTAAmt;
	}

	public void setDed80TTAAmt(String ded80ttaAmt) {
		ded80TTAAmt = ded80ttaAmt;
	}

	public String getTdsIncTaxAmtPrev() {
		return tdsIncTaxAmtPrev;
	}

	public void setTdsIncTaxAmtPrev(String tdsIncTaxAmtPrev) {
		this.tdsIncTaxAmtPrev = tdsIncTaxAmtPrev;
	}

	public String getDe16IAAmt() {
		return de16IAAmt;
	}

	public void setDe16IAAmt(String de16iaAmt) {
		de16IAAmt = de16iaAmt;
	}

	public String getDe16IIAmt() {
		return de16IIAmt;
	}

	public void setDe16IIAmt(String de16iiAmt) {
		de16IIAmt = de16iiAmt;
	}

	public String getDe16IIIAmt() {
		return de16IIIAmt;
	}

	public void setDe16IIIAmt(String de16iiiAmt) {
		de16IIIAmt = de16iiiAmt;
	}

	public String getOtherIncAmt() {
		return otherIncAmt;
	}

	public void setOtherIncAmt(String otherIncAmt) {
		this.otherIncAmt = otherIncAmt;
	}

	public String getTotDeVIAAmt() {
		return totDeVIAAmt;
	}

	public void setTotDeVIAAmt(String totDeVIAAmt) {
		this.totDeVIAAmt = totDeVIAAmt;
	}

	public String getTdsIncTaxAmt() {
		return tdsIncTaxAmt;
	}

	public void setTdsIncTaxAmt(String tdsIncTaxAmt) {
		this.tdsIncTaxAmt = tdsIncTaxAmt;
	}

	public String getTdsSurChrAmt() {
		return tdsSurChrAmt;
	}

	public void setTdsSurChrAmt(String tdsSurChrAmt) {
		this.tdsSurChrAmt = tdsSurChrAmt;
	}

	public String getEduCessAmt() {
		return eduCessAmt;
	}

	public void setEduCessAmt(String eduCessAmt) {
		this.eduCessAmt = eduCessAmt;
	}

	public String getReliefAmt() {
		return reliefAmt;
	}

	public void setReliefAmt(String reliefAmt) {
		this.reliefAmt = reliefAmt;
	}

	public String getTotal1dAmt() {
		return total1dAmt;
	}

	public void setTotal1dAmt(String total1dAmt) {
		this.total1dAmt = total1dAmt;
	}

	public String getTotal3Amt() {
		return total3Amt;
	}

	public void setTotal3Amt(String total3Amt) {
		this.total3Amt = total3Amt;
	}

	public String getTotal5Amt() {
		return total5Amt;
	}

	public void setTotal5Amt(String total5Amt) {
		this.total5Amt = total5Amt;
	}

	public String getTotal6Amt() {
		return total6Amt;
	}

	public void setTotal6Amt(String total6Amt) {
		this.total6Amt = total6Amt;
	}

	public String getTotal8Amt() {
		return total8Amt;
	}

	public void setTotal8Amt(String total8Amt) {
		this.total8Amt = total8Amt;
	}

	public String getTotal9Amt() {
		return total9Amt;
	}

	public void setTotal9Amt(String total9Amt) {
		this.total9Amt = total9Amt;
	}

	public String getTotal10dAmt() {
		return total10dAmt;
	}

	public void setTotal10dAmt(String total10dAmt) {
		this.total10dAmt = total10dAmt;
	}

	public String getTotal11Amt() {
		return total11Amt;
	}

	public void setTotal11Amt(String total11Amt) {
		this.total11Amt = total11Amt;
	}

	public String getTotal12Amt() {
		return total12Amt;
	}

	public void setTotal12Amt(String total12Amt) {
		this.total12Amt = total12Amt;
	}

	public String getTotal17Amt() {
		return total17Amt;
	}

	public void setTotal17Amt(String total17Amt) {
		this.total17Amt = total17Amt;
	}

	public String getTotal19Amt() {
		return total19Amt;
	}

	public void setTotal19Amt(String total19Amt) {
		this.total19Amt = total19Amt;
	}

	public String getDscFlg() {
		return dscFlg;
	}

	public void setDscFlg(String dscFlg) {
		this.dscFlg = dscFlg;
	}

	/**
	 * @return the finYear
	 */
	public Integer getFinYear() {
		return finYear;
	}

	/**
	 * @param finYear the finYear to set
	 */
	public void setFinYear(Integer finYear) {
		this.finYear = finYear;
	}
	
	public String getDeUS80CCG() {
		return deUS80CCG;
	}

	public void setDeUS80CCG(String deUS80CCG) {
		this.deUS80CCG = deUS80CCG;
	}
	
	/**
	 * partB80CCHDetails relies on this value: "NO" in any letter case selects the branch that adds
	 * only the 80CCH(I) amount.
	 */
	public String getNewTaxRegime() {
		return newTaxRegime;
	}

	public void setNewTaxRegime(String newTaxRegime) {
		this.newTaxRegime = newTaxRegime;
	}

	/**
	 * Resets the header, deductee, verification and total fields to their defaults.
	 */
	public void initializeProperties() {
		// Only the fields listed here are reset. Part B, Part B New and Annexure 3 amounts,
		// referenceNo, pinCodeCIT, processingDate, dscFlg, finYear and newTaxRegime all keep their
		// previous values. A refilled bean therefore still carries earlier totals until the part
		// methods overwrite them.
		employerNam=null;
		addressPart1=null;
		addressPart2=null;
		employerStateCode=null;
		employerPincode=null;
		employerTel=null;
		employerEmail=null;

		deductorPAN=null;
		deductorTAN=null;
		assessmentYear=null;
		periodicity=null;
		rccNameCIT=null;
		addressCIT1=null;
		addressCIT2=null;

		// Restores the same empty-string defaults the field declarations give, matching a freshly
		// constructed bean.
		deducteeNam="";
		deducteeAdrs1="";
		deducteeAdrs2="";
		deducteePAN=null;
		periodFrom=null;
		periodTo=null;

		taxDedTableModel=null;
		binDedTableModel=null;
		cinDedTableModel=null;

		verifAuthPerson=null;
		verifFatherName=null;
		verifDesignation=null;
		verifPlace=null;
		verifDate=null;
		verifFullName=null;
		verifBookDate=null;
		// Restores the "0.00" initial text for both totals rather than null, again matching the
		// declarations.
		totalAmtDeposited="0.00";
		totalAmtDeducted="0.00";
		verifCertiNumber=null;
		wordsTotalAmtDeposited=null;
		wordsTotalAmtDeducted=null;
	    barCodeContent=null;
	}
	
	/**
	 * @param preGrossSal17IAmt
	 * @param preVal17IIAmt
	 * @param proSal17IIIAmt
	 * @param trvlCon10Amt
	 * @param deathRetGrat10XAmt
	 * @param pensnComVal10XAAmt
	 * @param lVSalEnc10XAAAmt
	 * @param houseRnt10XIIIAAmt
	 * @param othExtm10Amt
	 * @param totExtm10Amt
	 * @param incOthSrc192IIBAmt
	 * @param rebate87aAmt
	 * @param ded80cAmt
	 * @param ded80cccAmt
	 * @param ded80ccdiAmt
	 * @param ded80ccdibAmt
	 * @param ded80ccdiiAmt
	 * @param ded80dAmt
	 * @param ded80eAmt
	 * @param ded80gAmt
	 * @param ded80ttaAmt
	 * @param tdsIncTaxAmtPrev
	 * @param de16iaAmt
	 * @param de16iiAmt
	 * @param de16iiiAmt
	 * @param otherIncAmt
	 * @param totDeVIAAmt
	 * @param tdsIncTaxAmt
	 * @param tdsSurChrAmt
	 * @param eduCessAmt
	 * @param reliefAmt
	 * @param deUS80CCG
	 * @param totalAmt17
	 * @return
	 * @throws Exception
	 */
	public static Form16Bean partBDetails(final Form16Bean fb, final String preGrossSal17IAmt,
			final String preVal17IIAmt, final String proSal17IIIAmt, final String trvlCon10Amt,
			final String deathRetGrat10XAmt, final String pensnComVal10XAAmt,
			final String lVSalEnc10XAAAmt, final String houseRnt10XIIIAAmt, final String othExtm10Amt,
			final String totExtm10Amt, final String incOthSrc192IIBAmt, final String rebate87aAmt,
			final String ded80cAmt, final String ded80cccAmt, final String ded80ccdiAmt,
			final String ded80ccdibAmt,	final String ded80ccdiiAmt, final String ded80dAmt,
			final String ded80eAmt, final String ded80gAmt, final String ded80ttaAmt,
			final String tdsIncTaxAmtPrev, final String de16iaAmt, final String de16iiAmt,
			final String de16iiiAmt, final String otherIncAmt, final String totDeVIAAmt,
			final String tdsIncTaxAmt, final String tdsSurChrAmt, final String eduCessAmt, 
			final String reliefAmt,final String deUS80CCG,final String totalAmt17) throws Exception {
		// The alias refers to the caller's bean; every setter below changes that object, and it is
		// also the object returned.
		Form16Bean form16BeanObj=fb;
		// Each accumulator starts at zero, so an empty input contributes nothing to the sum it
		// feeds.
		BigDecimal finaltotal1dAmt=new BigDecimal(0);
		BigDecimal final3Amt=new BigDecimal(0);
		BigDecimal final5Amt=new BigDecimal(0);
		BigDecimal final6Amt=new BigDecimal(0);
		BigDecimal final8Amt=new BigDecimal(0);
		BigDecimal final9Amt=new BigDecimal(0);
		BigDecimal final10dAmt=new BigDecimal(0);
		BigDecimal final11Amt=new BigDecimal(0);
		BigDecimal final17Amt=new BigDecimal(0);
		BigDecimal final19Amt=new BigDecimal(0);
		BigDecimal finalTotDeVIA=new BigDecimal(0);


		// These raw inputs are stored before the try block. If parsing fails afterwards, they
		// remain on the bean while the derived totals keep whatever values they had before.
		form16BeanObj.setPreGrossSal17IAmt(preGrossSal17IAmt);
		form16BeanObj.setPreVal17IIAmt(preVal17IIAmt);
		form16BeanObj.setProSal17IIIAmt(proSal17IIIAmt);
		form16BeanObj.setTrvlCon10Amt(trvlCon10Amt);
		form16BeanObj.setDeathRetGrat10XAmt(deathRetGrat10XAmt);
		form16BeanObj.setPensnComVal10XAAmt(pensnComVal10XAAmt);
		form16BeanObj.setlVSalEnc10XAAAmt(lVSalEnc10XAAAmt);
		form16BeanObj.setHouseRnt10XIIIAAmt(houseRnt10XIIIAAmt);
		form16BeanObj.setOthExtm10Amt(othExtm10Amt);
		form16BeanObj.setTotExtm10Amt(totExtm10Amt);
		form16BeanObj.setIncOthSrc192IIBAmt(incOthSrc192IIBAmt);
		form16BeanObj.setRebate87AAmt(rebate87aAmt);
		form16BeanObj.setDed80CAmt(ded80cAmt);
		form16BeanObj.setDed80CCCAmt(ded80cccAmt);
		form16BeanObj.setDed80CCDIAmt(ded80ccdiAmt);
		form16BeanObj.setDed80CCDIBAmt(ded80ccdibAmt);
		form16BeanObj.setDed80CCDIIAmt(ded80ccdiiAmt);
		form16BeanObj.setDed80DAmt(ded80dAmt);
		form16BeanObj.setDed80EAmt(ded80eAmt);
		form16BeanObj.setDed80GAmt(ded80gAmt);
		form16BeanObj.setDed80TTAAmt(ded80ttaAmt);
		form16BeanObj.setTdsIncTaxAmtPrev(tdsIncTaxAmtPrev);
		form16BeanObj.setDe16IAAmt(de16iaAmt);
		form16BeanObj.setDe16IIAmt(de16iiAmt);
		form16BeanObj.setDe16IIIAmt(de16iiiAmt);
		form16BeanObj.setOtherIncAmt(otherIncAmt);
		// Stored raw for now; it is overwritten further down with totDeVIAAmt plus deUS80CCG.
		form16BeanObj.setTotDeVIAAmt(totDeVIAAmt);
		form16BeanObj.setTdsIncTaxAmt(tdsIncTaxAmt);
		form16BeanObj.setTdsSurChrAmt(tdsSurChrAmt);
		form16BeanObj.setEduCessAmt(eduCessAmt);
		form16BeanObj.setReliefAmt(reliefAmt);
		form16BeanObj.setDeUS80CCG(deUS80CCG);


		try {
			// Total 1d is the parsed totalAmt17, or zero when that text is empty. Example used
			// through this method: totalAmt17 "500000" gives 500000.
			if(!totalAmt17.isEmpty() && totalAmt17!=null)
				finaltotal1dAmt=new BigDecimal(totalAmt17);
			form16BeanObj.setTotal1dAmt(totalAmt17);
			// Total 3 is total 1d minus the exempt amount totExtm10Amt. With totExtm10Amt "20000":
			// 500000 - 20000 = 480000. An empty totExtm10Amt leaves total 3 equal to total 1d.
			if(! totExtm10Amt.isEmpty() && totExtm10Amt!=null)
				final3Amt=finaltotal1dAmt.subtract (new BigDecimal(totExtm10Amt));
			else
			{
				final3Amt=finaltotal1dAmt;
			}
			form16BeanObj.setTotal3Amt(final3Amt.toString());
			// Total 5 sums the three section 16 amounts, each skipped when empty. Example:
			// "50000", "" and "2500" give 52500.
			if(!de16iaAmt.isEmpty() && de16iaAmt!=null){
				final5Amt=new BigDecimal(de16iaAmt);
			}
			else{
				final5Amt=new BigDecimal(0);
			}
			if(!de16iiAmt.isEmpty() && de16iiAmt!=null){
				final5Amt=final5Amt.add(new BigDecimal(de16iiAmt));
			}
			if(!de16iiiAmt.isEmpty() && de16iiiAmt!=null){
				final5Amt=final5Amt.add(new BigDecimal(de16iiiAmt));
			};
			form16BeanObj.setTotal5Amt(final5Amt.toString());

			// Total 6 is total 3, plus tdsIncTaxAmtPrev when that is not empty, minus total 5.
			// Example: 480000 + 10000 - 52500 = 437500.
			if(!tdsIncTaxAmtPrev.isEmpty() && tdsIncTaxAmtPrev!=null){
				final6Amt=final3Amt.add(new BigDecimal(tdsIncTaxAmtPrev));
			}
			else{
				final6Amt=final3Amt;
			}
			// This subtraction happens on both branches, after the optional addition. A result
			// below zero is stored as it is.
			final6Amt=final6Amt.subtract(final5Amt);
			form16BeanObj.setTotal6Amt(final6Amt.toString());

			// Total 8 is otherIncAmt plus incOthSrc192IIBAmt. Example: "5000" and "" give 5000.
			if(!otherIncAmt.isEmpty() && otherIncAmt!=null){
				final8Amt=new BigDecimal(otherIncAmt);
			}
			else{
				final8Amt=new BigDecimal(0);
			}
			if(!incOthSrc192IIBAmt.isEmpty() && incOthSrc192IIBAmt!=null){
				final8Amt=final8Amt.add(new BigDecimal(incOthSrc192IIBAmt));
			};
			form16BeanObj.setTotal8Amt(final8Amt.toString());
			// Total 9 is total 6 plus total 8. Example: 437500 + 5000 = 442500.
			final9Amt=final6Amt.add(final8Amt);
			form16BeanObj.setTotal9Amt(final9Amt.toString());
			// Total 10d sums the 80C, 80CCC and 80CCD(1) amounts. Example: "150000", "" and ""
			// give 150000.
			if(!ded80cAmt.isEmpty() && ded80cAmt!=null){
				final10dAmt=new BigDecimal(ded80cAmt);
			}
			else{
				final10dAmt=new BigDecimal(0);
			}
			if(!ded80cccAmt.isEmpty() && ded80cccAmt!=null){
				final10dAmt=final10dAmt.add(new BigDecimal(ded80cccAmt));
			};
			if(!ded80ccdiAmt.isEmpty() && ded80ccdiAmt!=null){
				final10dAmt=final10dAmt.add(new BigDecimal(ded80ccdiAmt));
			}
			form16BeanObj.setTotal10dAmt(final10dAmt.toString());
			// Total 11 starts from total 10d and adds 80CCD(1B), 80CCD(2), 80D, 80E, 80G and
			// 80TTA, skipping any empty value. Example: 80CCD(1B) "50000" and 80D "25000", with
			// the rest empty, give 150000 + 50000 + 25000 = 225000.
			if(!ded80ccdibAmt.isEmpty() && ded80ccdibAmt!=null){
				final11Amt=final10dAmt.add(new BigDecimal(ded80ccdibAmt));
			}
			else{
				final11Amt=final10dAmt;
			}
			if(!ded80ccdiiAmt.isEmpty() && ded80ccdiiAmt!=null){
				final11Amt=final11Amt.add(new BigDecimal(ded80ccdiiAmt));
			};
			if(!ded80dAmt.isEmpty() && ded80dAmt!=null){
				final11Amt=final11Amt.add(new BigDecimal(ded80dAmt));
			}
			if(!ded80eAmt.isEmpty() && ded80eAmt!=null){
				final11Amt=final11Amt.add(new BigDecimal(ded80eAmt));
			}
			if(!ded80gAmt.isEmpty() && ded80gAmt!=null){
				final11Amt=final11Amt.add(new BigDecimal(ded80gAmt));
			}
			if(!ded80ttaAmt.isEmpty() && ded80ttaAmt!=null){
				final11Amt=final11Amt.add(new BigDecimal(ded80ttaAmt));
			}
			//adding deduction VI-A
			if(!totDeVIAAmt.isEmpty() && totDeVIAAmt!=null)
			{
				// The combined VI-A figure is totDeVIAAmt, or zero when that is empty, plus
				// deUS80CCG when that is not empty.
				finalTotDeVIA=new BigDecimal(totDeVIAAmt);
			}
			else
			{
				finalTotDeVIA=new BigDecimal(0);
			}

			if(!deUS80CCG.isEmpty() && deUS80CCG!=null){
				finalTotDeVIA=finalTotDeVIA.add(new BigDecimal(deUS80CCG));
			}

			// Replaces the raw totDeVIAAmt stored above with the combined figure. Example: "10000"
			// plus deUS80CCG "0" stores "10000".
			form16BeanObj.setTotDeVIAAmt(finalTotDeVIA.toString());

			// The combined figure joins total 11 only when totDeVIAAmt itself was non-empty. With
			// an empty totDeVIAAmt and a non-zero deUS80CCG, the 80CCG amount appears in the
			// stored VI-A total but not in total 11. Example: 225000 + 10000 = 235000.
			if(!totDeVIAAmt.isEmpty() && totDeVIAAmt!=null){
				final11Amt=final11Amt.add(finalTotDeVIA);
			};

			// Total 12 is total 9 minus total 11, with no lower bound. Example: 442500 - 235000 =
			// 207500.
			final BigDecimal final12Amt=final9Amt.subtract(final11Amt);
			form16BeanObj.setTotal11Amt(final11Amt.toString());
			form16BeanObj.setTotal12Amt(final12Amt.toString());

			// Total 17 is income tax plus surcharge plus cess, minus the 87A rebate. Example:
			// "5000", "", "200" and "0" give 5200.
			if(!tdsIncTaxAmt.isEmpty() && tdsIncTaxAmt!=null){
				final17Amt=new BigDecimal(tdsIncTaxAmt);
			}
			else{
				final17Amt=new BigDecimal(0);
			}
			if(!tdsSurChrAmt.isEmpty() && tdsSurChrAmt!=null){
				final17Amt=final17Amt.add(new BigDecimal(tdsSurChrAmt));
			};
			if(!eduCessAmt.isEmpty() && eduCessAmt!=null){
				final17Amt=final17Amt.add(new BigDecimal(eduCessAmt));
			}
			if(!rebate87aAmt.isEmpty() && rebate87aAmt!=null){
				final17Amt=final17Amt.subtract(new BigDecimal(rebate87aAmt));
			}

			form16BeanObj.setTotal17Amt(final17Amt.toString());
			// Total 19 is total 17 minus relief, or total 17 unchanged when relief is empty.
			// Example: 5200 - 200 = 5000.
			if(!reliefAmt.isEmpty() && reliefAmt!=null){
				final19Amt=final17Amt.subtract(new BigDecimal(reliefAmt));
			}
			else{
				final19Amt=final17Amt;
			}
			form16BeanObj.setTotal19Amt(final19Amt.toString());
		}catch (Exception e) {
			// Any exception in the block is printed to standard output and replaced by
			// PDFCreationException with a fixed message, for example a NumberFormatException from
			// text that is not a decimal. The printed line is the only record of the underlying
			// exception.
			System.out.println("in PDF Exporter with exception 208: "+e);
			throw new PDFCreationException("JRPrint Creation - Error in creating setting data of PDF");
		}
		return form16BeanObj;
	}
	
	/**
	 * @param ded80CGrsAmt
	 * @param ded80CCCGrsAmt
	 * @param ded80CCDIGrsAmt
	 * @param ded80CCDIBGrsAmt
	 * @param ded80CCDIIGrsAmt
	 * @param ded80DGrsAmt
	 * @param ded80EGrsAmt
	 * @param ded80GGrsAmt
	 * @param ded80GQlfAmt
	 * @param ded80TTAGrsAmt
	 * @param ded80TTAQlfAmt
	 * @param dedVIAGrsAmt
	 * @param dedVIAQlfAmt
	 * @return
	 * @throws Exception
	 */
	public static Form16Bean partBNewDetails(final Form16Bean fb, final String ded80CGrsAmt,
			final String ded80CCCGrsAmt, final String ded80CCDIGrsAmt, 
			final String ded80CCDIBGrsAmt, final String ded80CCDIIGrsAmt, final String ded80DGrsAmt,
			final String ded80EGrsAmt, final String ded80GGrsAmt, final String ded80GQlfAmt, 
			final String ded80TTAGrsAmt, final String ded80TTAQlfAmt, final String dedVIAGrsAmt, 
			final String dedVIAQlfAmt, final String newTaxRegime, final String othSpAlwnce10XIVAmt, 
			final String ded80CchDedAmt, final String ded80CchGrsAmt, final String ded80CchIDedAmt
			, final String ded80CchIGrsAmt) throws Exception {
		// Works on the caller's bean and returns it; nothing here depends on Part B totals, so it
		// can run before or after partBDetails.
		Form16Bean form16BeanObj=fb;
		BigDecimal finaltotalabcGrsAmt=new BigDecimal(0);

		try {
			
			// The gross total sums the 80C, 80CCC and 80CCD(1) gross amounts, skipping empty ones.
			// Example: "120000", "10000" and "20000" give 150000.
			if(!ded80CGrsAmt.isEmpty() && ded80CGrsAmt!=null){
				finaltotalabcGrsAmt=new BigDecimal(ded80CGrsAmt);
			}
			else{
				finaltotalabcGrsAmt=new BigDecimal(0);
			}
			if(!ded80CCCGrsAmt.isEmpty() && ded80CCCGrsAmt!=null){
				finaltotalabcGrsAmt=finaltotalabcGrsAmt.add(new BigDecimal(ded80CCCGrsAmt));
			};
			if(!ded80CCDIGrsAmt.isEmpty() && ded80CCDIGrsAmt!=null){
				finaltotalabcGrsAmt=finaltotalabcGrsAmt.add(new BigDecimal(ded80CCDIGrsAmt));
			}
			// The derived total is stored before the raw gross fields. A parse failure above
			// therefore leaves all of this method's fields at their previous values.
			form16BeanObj.setTotalabcgrsAmt(finaltotalabcGrsAmt.toString());

			// The gross and qualifying amounts are stored exactly as passed, so an empty string
			// stays empty here. Unlike partBAnx3Details, this method does not turn "" into "0.00".
			form16BeanObj.setDed80CGrsAmt(ded80CGrsAmt);
			form16BeanObj.setDed80CCCGrsAmt(ded80CCCGrsAmt);
			form16BeanObj.setDed80CCDIGrsAmt(ded80CCDIGrsAmt);
			form16BeanObj.setDed80CCDIBGrsAmt(ded80CCDIBGrsAmt);
			form16BeanObj.setDed80CCDIIGrsAmt(ded80CCDIIGrsAmt);
			form16BeanObj.setDed80DGrsAmt(ded80DGrsAmt);
			form16BeanObj.setDed80EGrsAmt(ded80EGrsAmt);
			form16BeanObj.setDed80GGrsAmt(ded80GGrsAmt);
			form16BeanObj.setDed80TTAGrsAmt(ded80TTAGrsAmt);
			form16BeanObj.setDedVIAGrsAmt(dedVIAGrsAmt);
			form16BeanObj.setDed80GQlfAmt(ded80GQlfAmt);
			form16BeanObj.setDed80TTAQlfAmt(ded80TTAQlfAmt);
			form16BeanObj.setDedVIAQlfAmt(dedVIAQlfAmt);
			// The regime flag is stored without any check; partB80CCHDetails later compares it
			// with "NO".
			form16BeanObj.setNewTaxRegime(newTaxRegime);
			form16BeanObj.setOthSpAlwnce10XIVAmt(othSpAlwnce10XIVAmt);
			// The signature takes each 80CCH deduction amount before its gross amount,
			// ded80CchDedAmt then ded80CchGrsAmt and ded80CchIDedAmt then ded80CchIGrsAmt. Callers
			// must pass arguments in that order, not in the order of these setters.
			form16BeanObj.setDed80CchGrsAmt(ded80CchGrsAmt);
			form16BeanObj.setDed80CchDedAmt(ded80CchDedAmt);
			form16BeanObj.setDed80CchIGrsAmt(ded80CchIGrsAmt);
			form16BeanObj.setDed80CchIDedAmt(ded80CchIDedAmt);

		}catch (Exception e) {
			// Same handling as partBDetails: the exception is printed and replaced by
			// PDFCreationException with the same fixed message.
			System.out.println("in PDF Exporter with exception 1521: "+e);
			throw new PDFCreationException("JRPrint Creation - Error in creating setting data of PDF");
		}
		return form16BeanObj;
	}


	public String getPrevGrossSal17IAmt() {
		return prevGrossSal17IAmt;
	}

	public void setPrevGrossSal17IAmt(String prevGrossSal17IAmt) {
		this.prevGrossSal17IAmt = prevGrossSal17IAmt;
	}

	public String getTotDe16IaAmt() {
		return totDe16IaAmt;
	}

	public void setTotDe16IaAmt(String totDe16IaAmt) {
		this.totDe16IaAmt = totDe16IaAmt;
	}

	public String getTaxEmp16iiiAmt() {
		return taxEmp16iiiAmt;
	}

	public void setTaxEmp16iiiAmt(String taxEmp16iiiAmt) {
		this.taxEmp16iiiAmt = taxEmp16iiiAmt;
	}

	public String getTotDed16Amt() {
		return totDed16Amt;
	}

	public void setTotDed16Amt(String totDed16Amt) {
		this.totDed16Amt = totDed16Amt;
	}

	public String getIncheadSalAmt() {
		return incheadSalAmt;
	}

	public void setIncheadSalAmt(String incheadSalAmt) {
		this.incheadSalAmt = incheadSalAmt;
	}

	public String getIntOthSrcAmt() {
		return intOthSrcAmt;
	}

	public void setIntOthSrcAmt(String intOthSrcAmt) {
		this.intOthSrcAmt = intOthSrcAmt;
	}

	public String getGrossIncAmt() {
		return grossIncAmt;
	}

	public void setGrossIncAmt(String grossIncAmt) {
		this.grossIncAmt = grossIncAmt;
	}

	public String getDed80cGrsAmt() {
		return ded80cGrsAmt;
	}

	public void setDed80cGrsAmt(String ded80cGrsAmt) {
		this.ded80cGrsAmt = ded80cGrsAmt;
	}

	public String getDed80cAmt() {
		return ded80cAmt;
	}

	public void setDed80cAmt(String ded80cAmt) {
		this.ded80cAmt = ded80cAmt;
	}

	public String getDed80cccGrsAmt() {
		return ded80cccGrsAmt;
	}

	public void setDed80cccGrsAmt(String ded80cccGrsAmt) {
		this.ded80cccGrsAmt = ded80cccGrsAmt;
	}

	public String getDed80cccAmt() {
		return ded80cccAmt;
	}

	public void setDed80cccAmt(String ded80cccAmt) {
		this.ded80cccAmt = ded80cccAmt;
	}

	public String getDed80ccdIGrsAmt() {
		return ded80ccdIGrsAmt;
	}

	public void setDed80ccdIGrsAmt(String ded80ccdIGrsAmt) {
		this.ded80ccdIGrsAmt = ded80ccdIGrsAmt;
	}

	public String getDed80ccdIAmt() {
		return ded80ccdIAmt;
	}

	public void setDed80ccdIAmt(String ded80ccdIAmt) {
		this.ded80ccdIAmt = ded80ccdIAmt;
	}

	public String getTotDed80c80ccd1bGrsAmt() {
		return totDed80c80ccd1bGrsAmt;
	}

	public void setTotDed80c80ccd1bGrsAmt(String totDed80c80ccd1bGrsAmt) {
		this.totDed80c80ccd1bGrsAmt = totDed80c80ccd1bGrsAmt;
	}

	public String getTotDed80c80ccd1bAmt() {
		return totDed80c80ccd1bAmt;
	}

	public void setTotDed80c80ccd1bAmt(String totDed80c80ccd1bAmt) {
		this.totDed80c80ccd1bAmt = totDed80c80ccd1bAmt;
	}

	public String getDed80ccdIbGrsAmt() {
		return ded80ccdIbGrsAmt;
	}

	public void setDed80ccdIbGrsAmt(String ded80ccdIbGrsAmt) {
		this.ded80ccdIbGrsAmt = ded80ccdIbGrsAmt;
	}

	public String getDed80ccdIbAmt() {
		return ded80ccdIbAmt;
	}

	public void setDed80ccdIbAmt(String ded80ccdIbAmt) {
		this.ded80ccdIbAmt = ded80ccdIbAmt;
	}

	public String getDed80dGrsAmt() {
		return ded80dGrsAmt;
	}

	public void setDed80dGrsAmt(String ded80dGrsAmt) {
		this.ded80dGrsAmt = ded80dGrsAmt;
	}

	public String getDed80dAmt() {
		return ded80dAmt;
	}

	public void setDed80dAmt(String ded80dAmt) {
		this.ded80dAmt = ded80dAmt;
	}

	public String getDed80eGrsAmt() {
		return ded80eGrsAmt;
	}

	public void setDed80eGrsAmt(String ded80eGrsAmt) {
		this.ded80eGrsAmt = ded80eGrsAmt;
	}

	public String getDed80eAmt() {
		return ded80eAmt;
	}

	public void setDed80eAmt(String ded80eAmt) {
		this.ded80eAmt = ded80eAmt;
	}

	public String getDed80gGrsAmt() {
		return ded80gGrsAmt;
	}

	public void setDed80gGrsAmt(String ded80gGrsAmt) {
		this.ded80gGrsAmt = ded80gGrsAmt;
	}

	public String getDed80gQlfAmt() {
		return ded80gQlfAmt;
	}

	public void setDed80gQlfAmt(String ded80gQlfAmt) {
		this.ded80gQlfAmt = ded80gQlfAmt;
	}

	public String getDed80gAmt() {
		return ded80gAmt;
	}

	public void setDed80gAmt(String ded80gAmt) {
		this.ded80gAmt = ded80gAmt;
	}

	public String getDed80ttbGrsAmt() {
		return ded80ttbGrsAmt;
	}

	public void setDed80ttbGrsAmt(String ded80ttbGrsAmt) {
		this.ded80ttbGrsAmt = ded80ttbGrsAmt;
	}

	public String getDed80ttbQlfAmt() {
		return ded80ttbQlfAmt;
	}

	public void setDed80ttbQlfAmt(String ded80ttbQlfAmt) {
		this.ded80ttbQlfAmt = ded80ttbQlfAmt;
	}

	public String getDed80ttbAmt() {
		return ded80ttbAmt;
	}

	public void setDed80ttbAmt(String ded80ttbAmt) {
		this.ded80ttbAmt = ded80ttbAmt;
	}

	public String getDed6aGrsAmt() {
		return ded6aGrsAmt;
	}

	public void setDed6aGrsAmt(String ded6aGrsAmt) {
		this.ded6aGrsAmt = ded6aGrsAmt;
	}

	public String getDed6aQlfAmt() {
		return ded6aQlfAmt;
	}

	public void setDed6aQlfAmt(String ded6aQlfAmt) {
		this.ded6aQlfAmt = ded6aQlfAmt;
	}

	public String getDed6aAmt() {
		return ded6aAmt;
	}

	public void setDed6aAmt(String ded6aAmt) {
		this.ded6aAmt = ded6aAmt;
	}

	public String getAggDed6aAmt() {
		return aggDed6aAmt;
	}

	public void setAggDed6aAmt(String aggDed6aAmt) {
		this.aggDed6aAmt = aggDed6aAmt;
	}

	public String getTotTaxIncAmt() {
		return totTaxIncAmt;
	}

	public void setTotTaxIncAmt(String totTaxIncAmt) {
		this.totTaxIncAmt = totTaxIncAmt;
	}

	public String getRebate87aAmt() {
		return rebate87aAmt;
	}

	public void setRebate87aAmt(String rebate87aAmt) {
		this.rebate87aAmt = rebate87aAmt;
	}

	public String getTdsSurChrgAmt() {
		return tdsSurChrgAmt;
	}

	public void setTdsSurChrgAmt(String tdsSurChrgAmt) {
		this.tdsSurChrgAmt = tdsSurChrgAmt;
	}

	public String getHealthEduCessAmt() {
		return healthEduCessAmt;
	}

	public void setHealthEduCessAmt(String healthEduCessAmt) {
		this.healthEduCessAmt = healthEduCessAmt;
	}

	public String getTaxPayableAmt() {
		return taxPayableAmt;
	}

	public void setTaxPayableAmt(String taxPayableAmt) {
		this.taxPayableAmt = taxPayableAmt;
	}

	public String getNetTaxAmt() {
		return netTaxAmt;
	}

	public void setNetTaxAmt(String netTaxAmt) {
		this.netTaxAmt = netTaxAmt;
	}
	
	public String getTdsincTaxAmt() {
		return tdsincTaxAmt;
	}

	public void setTdsincTaxAmt(String tdsincTaxAmt) {
		this.tdsincTaxAmt = tdsincTaxAmt;
	}

	public String getReliefamt() {
		return reliefamt;
	}

	public void setReliefamt(String reliefamt) {
		this.reliefamt = reliefamt;
	}

	public String getAnxIndetifier() {
		return anxIndetifier;
	}

	public void setAnxIndetifier(String anxIndetifier) {
		this.anxIndetifier = anxIndetifier;
	}

	/**
	 * Sets the Annexure 3 amounts on the bean; an empty amount is stored as 0.00.
	 * 
	 * @param fb
	 * @param newTaxRegime
	 * @return
	 * @throws Exception
	 */
	public static Form16Bean partBAnx3Details(final Form16Bean fb, final String newTaxRegime, 
			String PrevGrossSal17IAmt, String totDe16IaAmt, String taxEmp16iiiAmt,
			String totDed16Amt, String incheadSalAmt, String intOthSrcAmt, 
			String grossIncAmt, String Ded80cGrsAmt, String Ded80cAmt, 
			String Ded80cccGrsAmt, String Ded80cccAmt, String Ded80ccdIGrsAmt, 
			String Ded80ccdIAmt, String totDed80c80ccd1bGrsAmt, 
			String totDed80c80ccd1bAmt, String Ded80ccdIbGrsAmt,String Ded80ccdIbAmt, 
			String Ded80dGrsAmt, String Ded80dAmt, 
			String Ded80eGrsAmt, String Ded80eAmt, String Ded80gGrsAmt, 
			String Ded80gQlfAmt, String Ded80gAmt, String Ded80ttbGrsAmt, 
			String Ded80ttbQlfAmt, String Ded80ttbAmt,String ded6aGrsAmt, 
			String ded6aQlfAmt,String ded6aAmt, String aggDed6aAmt, 
			String totTaxIncAmt, String tdsIncTaxAmt, String rebate87aAmt,String tdsSurChrgAmt, 
			String healthEduCessAmt, String taxPayableAmt,String reliefAmt, String netTaxAmt) throws Exception {
		// Writes to the caller's bean only the Annexure 3 fields and newTaxRegime; nothing is
		// parsed or summed, and the amounts are stored as text.
		Form16Bean form16BeanObj=fb;
		try {
			// The regime flag is stored as passed, with no "0.00" substitution, and it overwrites
			// any value set by partBNewDetails.
			form16BeanObj.setNewTaxRegime(newTaxRegime);
			// Each block below follows one rule: empty text becomes "0.00" before storing. Only
			// the local parameter is reassigned, so the caller's variables are unaffected.
			// Example: "" is stored as "0.00", and "1500" is stored as "1500", not normalised.
			if(PrevGrossSal17IAmt.isEmpty() || PrevGrossSal17IAmt == null){
				PrevGrossSal17IAmt = "0.00";
			}
			form16BeanObj.setPrevGrossSal17IAmt(PrevGrossSal17IAmt);
			
			if(totDe16IaAmt.isEmpty() || totDe16IaAmt == null){
				totDe16IaAmt = "0.00";
			}
			form16BeanObj.setTotDe16IaAmt(totDe16IaAmt);
			
			if(taxEmp16iiiAmt.isEmpty() || taxEmp16iiiAmt == null){
				taxEmp16iiiAmt = "0.00";
			}
			form16BeanObj.setTaxEmp16iiiAmt(taxEmp16iiiAmt);
			
			if(totDed16Amt.isEmpty() || totDed16Amt == null){
				totDed16Amt = "0.00";
			}
			form16BeanObj.setTotDed16Amt(totDed16Amt);
			
			if(incheadSalAmt.isEmpty() || incheadSalAmt == null){
				incheadSalAmt = "0.00";
			}
			form16BeanObj.setIncheadSalAmt(incheadSalAmt);
			
			if(intOthSrcAmt.isEmpty() || intOthSrcAmt == null){
				intOthSrcAmt = "0.00";
			}
			form16BeanObj.setIntOthSrcAmt(intOthSrcAmt);
			
			if(grossIncAmt.isEmpty() || grossIncAmt == null){
				grossIncAmt = "0.00";
			}
			form16BeanObj.setGrossIncAmt(grossIncAmt);
			
			if(Ded80cGrsAmt.isEmpty() || Ded80cGrsAmt == null){
				Ded80cGrsAmt = "0.00";
			}
			form16BeanObj.setDed80cGrsAmt(Ded80cGrsAmt);
			
			if(Ded80cAmt.isEmpty() || Ded80cAmt == null){
				Ded80cAmt = "0.00";
			}
			form16BeanObj.setDed80cAmt(Ded80cAmt);
			
			if(Ded80cccGrsAmt.isEmpty() || Ded80cccGrsAmt == null){
				Ded80cccGrsAmt = "0.00";
			}
			form16BeanObj.setDed80cccGrsAmt(Ded80cccGrsAmt);
			
			if(Ded80cccAmt.isEmpty() || Ded80cccAmt == null){
				Ded80cccAmt = "0.00";
			}
			form16BeanObj.setDed80cccAmt(Ded80cccAmt);
			
			if(Ded80ccdIGrsAmt.isEmpty() || Ded80ccdIGrsAmt == null){
				Ded80ccdIGrsAmt = "0.00";
			}
			form16BeanObj.setDed80ccdIGrsAmt(Ded80ccdIGrsAmt);
			
			if(Ded80ccdIAmt.isEmpty() || Ded80ccdIAmt == null){
				Ded80ccdIAmt = "0.00";
			}
			form16BeanObj.setDed80ccdIAmt(Ded80ccdIAmt);
			
			if(totDed80c80ccd1bGrsAmt.isEmpty() || totDed80c80ccd1bGrsAmt == null){
				totDed80c80ccd1bGrsAmt = "0.00";
			}
			form16BeanObj.setTotDed80c80ccd1bGrsAmt(totDed80c80ccd1bGrsAmt);
			
			if(totDed80c80ccd1bAmt.isEmpty() || totDed80c80ccd1bAmt == null){
				totDed80c80ccd1bAmt = "0.00";
			}
			form16BeanObj.setTotDed80c80ccd1bAmt(totDed80c80ccd1bAmt);
			
			if(Ded80ccdIbGrsAmt.isEmpty() || Ded80ccdIbGrsAmt == null){
				Ded80ccdIbGrsAmt = "0.00";
			}
			form16BeanObj.setDed80ccdIbGrsAmt(Ded80ccdIbGrsAmt);
			
			if(Ded80ccdIbAmt.isEmpty() || Ded80ccdIbAmt == null){
				Ded80ccdIbAmt = "0.00";
			}
			form16BeanObj.setDed80ccdIbAmt(Ded80ccdIbAmt);
			
			if(Ded80dGrsAmt.isEmpty() || Ded80dGrsAmt == null){
				Ded80dGrsAmt = "0.00";
			}
			form16BeanObj.setDed80dGrsAmt(Ded80dGrsAmt);
			
			if(Ded80dAmt.isEmpty() || Ded80dAmt == null){
				Ded80dAmt = "0.00";
			}
			form16BeanObj.setDed80dAmt(Ded80dAmt);
			
			if(Ded80eGrsAmt.isEmpty() || Ded80eGrsAmt == null){
				Ded80eGrsAmt = "0.00";
			}
			form16BeanObj.setDed80eGrsAmt(Ded80eGrsAmt);
			
			if(Ded80eAmt.isEmpty() || Ded80eAmt == null){
				Ded80eAmt = "0.00";
			}
			form16BeanObj.setDed80eAmt(Ded80eAmt);
			
			if(Ded80gGrsAmt.isEmpty() || Ded80gGrsAmt == null){
				Ded80gGrsAmt = "0.00";
			}
			form16BeanObj.setDed80gGrsAmt(Ded80gGrsAmt);
			
			if(Ded80gAmt.isEmpty() || Ded80gAmt == null){
				Ded80gAmt = "0.00";
			}
			// 80G stores its deduction amount before its qualifying amount; the order has no
			// effect, because the fields are independent.
			form16BeanObj.setDed80gAmt(Ded80gAmt);
			
			if(Ded80gQlfAmt.isEmpty() || Ded80gQlfAmt == null){
				Ded80gQlfAmt = "0.00";
			}
			form16BeanObj.setDed80gQlfAmt(Ded80gQlfAmt);
			
			if(Ded80ttbGrsAmt.isEmpty() || Ded80ttbGrsAmt == null){
				Ded80ttbGrsAmt = "0.00";
			}
			form16BeanObj.setDed80ttbGrsAmt(Ded80ttbGrsAmt);
			
			if(Ded80ttbQlfAmt.isEmpty() || Ded80ttbQlfAmt == null){
				Ded80ttbQlfAmt = "0.00";
			}
			form16BeanObj.setDed80ttbQlfAmt(Ded80ttbQlfAmt);
			
			if(Ded80ttbAmt.isEmpty() || Ded80ttbAmt == null){
				Ded80ttbAmt = "0.00";
			}
			form16BeanObj.setDed80ttbAmt(Ded80ttbAmt);
			
			if(ded6aGrsAmt.isEmpty() || ded6aGrsAmt == null){
				ded6aGrsAmt = "0.00";
			}
			form16BeanObj.setDed6aGrsAmt(ded6aGrsAmt);
			
			if(ded6aQlfAmt.isEmpty() || ded6aQlfAmt == null){
				ded6aQlfAmt = "0.00";
			}
			form16BeanObj.setDed6aQlfAmt(ded6aQlfAmt);
			
			if(ded6aAmt.isEmpty() || ded6aAmt == null){
				ded6aAmt = "0.00";
			}
			form16BeanObj.setDed6aAmt(ded6aAmt);
			
			if(aggDed6aAmt.isEmpty() || aggDed6aAmt == null){
				aggDed6aAmt = "0.00";
			}
			form16BeanObj.setAggDed6aAmt(aggDed6aAmt);
			
			if(totTaxIncAmt.isEmpty() || totTaxIncAmt == null){
				totTaxIncAmt = "0.00";
			}
			form16BeanObj.setTotTaxIncAmt(totTaxIncAmt);
			
			if(tdsIncTaxAmt.isEmpty() || tdsIncTaxAmt == null){
				tdsIncTaxAmt = "0.00";
			}
			// The tdsIncTaxAmt argument goes to the Annexure field tdsincTaxAmt, not to the Part B
			// field tdsIncTaxAmt that partBDetails uses for total 17.
			form16BeanObj.setTdsincTaxAmt(tdsIncTaxAmt);
			
			if(rebate87aAmt.isEmpty() || rebate87aAmt == null){
				rebate87aAmt ="0.00";
			}
			// Stored in the Annexure field rebate87aAmt; the Part B field rebate87AAmt keeps its
			// own value.
			form16BeanObj.setRebate87aAmt(rebate87aAmt);
			
			if(tdsSurChrgAmt.isEmpty() || tdsSurChrgAmt == null){
				tdsSurChrgAmt = "0.00";
			}
			form16BeanObj.setTdsSurChrgAmt(tdsSurChrgAmt);
			
			if(healthEduCessAmt.isEmpty() || healthEduCessAmt == null){
				healthEduCessAmt = "0.00";
			}
			form16BeanObj.setHealthEduCessAmt(healthEduCessAmt);

			if(taxPayableAmt.isEmpty() || taxPayableAmt == null){
				taxPayableAmt = "0.00";
			}
			form16BeanObj.setTaxPayableAmt(taxPayableAmt);

			if(reliefAmt.isEmpty() || reliefAmt == null){
				reliefAmt = "0.00";
			}
			// reliefAmt is saved through setReliefamt into the Annexure field reliefamt, separate
			// from the Part B reliefAmt behind total 19.
			form16BeanObj.setReliefamt(reliefAmt);
			
			if(netTaxAmt.isEmpty() || netTaxAmt == null){
				netTaxAmt = "0.00";
			}
			form16BeanObj.setNetTaxAmt(netTaxAmt);

		}catch (Exception e) {
			// The try holds no numeric parsing, only emptiness checks and setters. Anything thrown
			// there is printed and turned into the same PDFCreationException used by the other
			// part methods.
			System.out.println("in PDF Exporter with exception 208: "+e);
			throw new PDFCreationException("JRPrint Creation - Error in creating setting data of PDF");
		}
		return form16BeanObj;
	}



	public String getOthSpAlwnce10XIVAmt() {
		return othSpAlwnce10XIVAmt;
	}

	public void setOthSpAlwnce10XIVAmt(String othSpAlwnce10XIVAmt) {
		this.othSpAlwnce10XIVAmt = othSpAlwnce10XIVAmt;
	}

	public String getDed80CchGrsAmt() {
		return ded80CchGrsAmt;
	}

	public void setDed80CchGrsAmt(String ded80CchGrsAmt) {
		this.ded80CchGrsAmt = ded80CchGrsAmt;
	}

	public String getDed80CchDedAmt() {
		return ded80CchDedAmt;
	}

	public void setDed80CchDedAmt(String ded80CchDedAmt) {
		this.ded80CchDedAmt = ded80CchDedAmt;
	}

	public String getDed80CchIGrsAmt() {
		return ded80CchIGrsAmt;
	}

	public void setDed80CchIGrsAmt(String ded80CchIGrsAmt) {
		this.ded80CchIGrsAmt = ded80CchIGrsAmt;
	}

	public String getDed80CchIDedAmt() {
		return ded80CchIDedAmt;
	}

	public void setDed80CchIDedAmt(String ded80CchIDedAmt) {
		this.ded80CchIDedAmt = ded80CchIDedAmt;
	}
	
	/**
	 * Moves the 80CCH deductions into totals 11 and 12 already stored on the bean. It therefore
	 * needs partBDetails to have set those totals as decimal text, and partBNewDetails or
	 * partBAnx3Details to have set the regime flag. The two 80CCH amounts must also hold decimal
	 * text. There is no try block, so a parse failure surfaces as the NumberFormatException from
	 * the BigDecimal constructor rather than PDFCreationException.
	 */
	public static Form16Bean partB80CCHDetails(final Form16Bean fb){
	
	BigDecimal init11Amt = new BigDecimal(fb.getTotal11Amt());
	BigDecimal init12Amt = new BigDecimal(fb.getTotal12Amt());
	// These zero starting values are always replaced on one branch or the other before anything is
	// stored.
	BigDecimal final11Amt = new BigDecimal("0.0");
	BigDecimal final12Amt = new BigDecimal("0.0");
	BigDecimal ded80CCHIDedAmt = new BigDecimal(fb.getDed80CchIDedAmt());
	BigDecimal ded80CCHDedAmt = new BigDecimal(fb.getDed80CchDedAmt());
	
	// With the flag "NO" in any case, only the 80CCH(I) amount is added to total 11 and taken from
	// total 12. Example: totals 50000 and 450000 with an 80CCH(I) amount of 1000 become 51000 and
	// 449000. Calling this twice applies the adjustment twice.
	if(fb.getNewTaxRegime().equalsIgnoreCase("NO")){
		final11Amt = init11Amt.add(ded80CCHIDedAmt);
		final12Amt = init12Amt.subtract(ded80CCHIDedAmt);
		
		fb.setTotal11Amt(final11Amt.toString());
		fb.setTotal12Amt(final12Amt.toString());
	}
	else{
		// Any other flag value adds both 80CCH amounts. Example: totals 50000 and 450000 with 1000
		// and 2000 become 53000 and 447000.
		final11Amt = init11Amt.add(ded80CCHIDedAmt).add(ded80CCHDedAmt);
		final12Amt = init12Amt.subtract(ded80CCHIDedAmt).subtract(ded80CCHDedAmt);
		
		fb.setTotal11Amt(final11Amt.toString());
		fb.setTotal12Amt(final12Amt.toString());
	}
	
	return fb;
	}

	/**
	 * @return the othTdsSec1922BAmt
	 */
	public String getothTdsSec1922BAmt() {
		return othTdsSec1922BAmt;
	}
	
	public void setothTdsSec1922BAmt(String othTdsSec1922BAmt) {
		this.othTdsSec1922BAmt = othTdsSec1922BAmt;
	}
	
	/**
	 * Reduces total 19 by the other TDS amount given here, so partBDetails must have stored total
	 * 19 first. It is not wrapped in a try, so a non-numeric total or amount surfaces as
	 * NumberFormatException.
	 */
	public static Form16Bean partBForm12BAADetails(final Form16Bean fb, final String othTdsSec1922BAmt){
		
		BigDecimal defAmt = new BigDecimal(0);
		BigDecimal final19Amt = new BigDecimal(0);
		// Parsed before the emptiness check, so total 19 must hold decimal text even when no
		// amount is supplied.
		BigDecimal total19Amt = new BigDecimal(fb.getTotal19Amt());
		
		if(!othTdsSec1922BAmt.isEmpty() && othTdsSec1922BAmt != null){
			
			fb.setothTdsSec1922BAmt(othTdsSec1922BAmt);
			// A non-empty amount is stored and subtracted. Example: total 19 "1500.00" minus "500"
			// leaves "1000.00".
			final19Amt = total19Amt.subtract(new BigDecimal(othTdsSec1922BAmt));
			
			// A negative result is clamped: total 19 becomes zero formatted to two decimals.
			// Example: "1500.00" minus "2000" gives -500.00, so "0.00" is stored.
			if(final19Amt.signum() == -1)
				fb.setTotal19Amt(String.format("%.2f",defAmt));
			else
				fb.setTotal19Amt(final19Amt.toString());
		}
		else{
			// An empty amount is recorded as zero with two decimals, and total 19 is left as
			// partBDetails computed it.
			fb.setothTdsSec1922BAmt(String.format("%.2f",defAmt));
		}
		
		return fb;
	}
}
