/*
 * Parses a caret-delimited text made of the footer followed by the part B body, line by line, and
 * fills one Form16Bean through the static builder methods of Form16Bean. Lines tagged FH give the
 * employer address, CIT address, assessment year and period. FT lines give verification fields
 * stamped with today's date. PB and PD lines hold one or more records separated by a double
 * backslash, each giving a deductee address, a period and amount groups. Across lines the code
 * shares form16Bean[0], which FH or FT creates and PB or PD require, and fYear, which FH sets and
 * PB uses to choose extra field groups.
 */
package in.gov.fenletec.parser;

import in.gov.fenletec.beans.Form16Bean;
import in.gov.fenletec.constants.Constants;
import in.gov.fenletec.exception.PDFCreationException;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

/**
 * Holds no state; everything parse builds lives in its locals, so concurrent calls do not share
 * data.
 */
public class Form16Parser {

	/**
	 * Returns an array with exactly one slot, and every line and record writes into that same
	 * bean. Any failure, whether a date parse, a short line or a missing bean, is rethrown as
	 * PDFCreationException, so callers see one exception type.
	 */
	@SuppressWarnings("unused")
	public static Form16Bean[] parse(String body, String footer,
			boolean withDigitalSignature,String bodyPb) throws PDFCreationException {
		Form16Bean[] form16Bean = null;
		String periodicity = "";
		String deducteePAN = "";
		String assessmentYear = "";
		StringBuffer assYearRange = null;
		String newLineString = null;
		String[] dataArray = null;
		String inputLineStr = null;
		String[] rowsData = null;
		List<String> quarterList = null;
		String periodFrom = null;
		String periodTo = null;
		String fromPeriod = null;
		String toPeriod = null;
		StringBuffer addressPart1 = null;
		StringBuffer addressPart2 = null;
		StringBuffer addressCIT1 = null;
		StringBuffer addressCIT2 = null;
		StringBuffer telNumber = null;
		String formattedUpdateDate = null;
		String verificationDate = null;
		String verifFullName = null;
		String[] splitSummary = null;
		StringBuffer dedAdd1 = null;
		StringBuffer dedAdd2 = null;
		String finYear = "";
		// fYear starts at 0, so PB records read before any FH line skip every year-gated group
		// below; later FH lines replace it.
		Integer fYear = 0;
		
		try {
			form16Bean = new Form16Bean[1];
			assYearRange = new StringBuffer();
			// The platform separator differs by system, but either form is removed by the split
			// below.
			newLineString = System.getProperty("line.separator");
			
			StringBuilder stringBuilder = new StringBuilder();
			
			
			//Merging footer and PB body into one
				stringBuilder.append(footer);
				// The separator keeps the last footer line and the first body line apart. The
				// split below breaks on "\n" and on "\r\n", so no "\r" stays at the end of a line.
				stringBuilder.append(newLineString);
				stringBuilder.append(bodyPb);

				String consoFile = stringBuilder.toString();
			
			// Footer lines come first, so header and verification lines placed there are handled
			// before the PB and PD records that depend on the bean and on fYear.
			dataArray = consoFile.split("\\r?\\n");
			for (String s : dataArray) {
				inputLineStr = s;
				// The -1 limit keeps trailing empty fields, so fixed indexes stay in range;
				// "FH^a^" gives three elements, "FH", "a" and "", rather than two.
				rowsData = inputLineStr.split("\\^", -1);
				quarterList = new ArrayList<String>();
				// Blank lines and lines without a caret give fewer than two fields and are
				// skipped; lines with an unrecognised tag fall through all branches and are
				// ignored too.
				if (rowsData.length >= 2) {
					if (rowsData[0].equalsIgnoreCase("FH")) {
						// The header reads indexes up to 28, so an FH line needs at least 29
						// fields; fewer throw ArrayIndexOutOfBoundsException, which the generic
						// catch wraps.
						periodFrom = rowsData[26];
						periodTo = rowsData[27];
						fromPeriod = "";
						toPeriod = "";
						
						assessmentYear = rowsData[15];
						if(assessmentYear !=null)
						 {
							  // Financial year is the assessment year minus one: "2024" gives
							  // fYear 2023. A non-numeric value throws NumberFormatException,
							  // which is wrapped like any other failure.
							  fYear = Integer.parseInt(assessmentYear)-1;
							  finYear = fYear.toString();
						  }else{
							  finYear = null;
						  }
						 
						if (assessmentYear != null) {
							// Builds a range such as "2024-25": "2024" is parsed, one year is
							// added to give "2025", and characters 2 and 3 of that give "25",
							// which assumes a four-digit year.
							SimpleDateFormat dateFormat = new SimpleDateFormat(
									"yyyy");
							Date parsedYear = dateFormat.parse(assessmentYear);
							Calendar calendar = Calendar.getInstance();
							calendar.setTime(parsedYear);
							calendar.add(Calendar.YEAR, 1);
							Date nextYear = calendar.getTime();
							String nextAssYear = dateFormat.format(nextYear);
							// assYearRange is created once per call and only appended to, so it
							// holds the text of every FH line seen so far.
							assYearRange.append(assessmentYear);
							assYearRange.append("-");
							assYearRange.append(nextAssYear.charAt(2));
							assYearRange.append(nextAssYear.charAt(3));
						}
						Calendar cal1 = Calendar.getInstance();
						SimpleDateFormat sdf1 = new SimpleDateFormat(
								"dd-MMM-yyyy");
						// Header dates are compact yyyyMMdd; "20230401" becomes "01-Apr-2023",
						// with the month text taken from the default locale. An empty field leaves
						// the period as "".
						if (periodFrom != null
								&& !"".equalsIgnoreCase(periodFrom)) {
							cal1.setTime(new SimpleDateFormat("yyyyMMdd")
									.parse(periodFrom));
							fromPeriod = sdf1.format(cal1.getTime());
						}
						if (periodTo != null
								&& !"".equalsIgnoreCase(periodTo)) {
							cal1.setTime(new SimpleDateFormat("yyyyMMdd")
									.parse(periodTo));
							toPeriod = sdf1.format(cal1.getTime());
						}

						// Whichever of FH or FT arrives first creates the bean, and the other
						// reuses it, so the two can come in either order.
						if (form16Bean[0] == null) {
							form16Bean[0] = new Form16Bean();
						}
						addressPart1 = new StringBuffer();
						addressPart2 = new StringBuffer();
						telNumber = new StringBuffer();

						// Fields 4 to 6 form address line one and fields 7 and 8 line two. The
						// comma before the first line-two field is added to line one. With 4="Flat
						// 1", 5 empty, 6="MG Road", 7="Pune", 8="MH" and 10="411001", line one is
						// "Flat 1, MG Road, " and line two is "Pune, MH - 411001". When 7 and 8
						// are both empty, the pin code joins line one.
						boolean iscommaReq = false;
						boolean iscommaReqAdd2 = false;

						if (isValidField(rowsData[4])) {
							addressPart1.append(rowsData[4]);
							iscommaReq = true;
						}
						if (isValidField(rowsData[5])) {
							if (iscommaReq)
								addressPart1.append(", ");
							addressPart1.append(rowsData[5]);
							iscommaReq = true;
						}
						if (isValidField(rowsData[6])) {
							if (iscommaReq)
								addressPart1.append(", ");
							addressPart1.append(rowsData[6]);
							iscommaReq = true;
						}
						if (isValidField(rowsData[7])
								|| isValidField(rowsData[8])) {
							if (isValidField(rowsData[7])) {
								if (iscommaReq)
									addressPart1.append(", ");
								addressPart2.append(rowsData[7]);
								iscommaReqAdd2 = true;
							}
							if (isValidField(rowsData[8])) {
								if (iscommaReqAdd2)
									addressPart2.append(", ");
								else if (iscommaReq)
									addressPart1.append(", ");
								addressPart2.append(rowsData[8]);
								iscommaReqAdd2 = true;
							}
							if (isValidField(rowsData[10])) {
								addressPart2.append(" - ");
								addressPart2.append(rowsData[10]);
							}
						} else {
							if (isValidField(rowsData[10])) {
								addressPart1.append(" - ");
								addressPart1.append(rowsData[10]);
							}
						}
						// The phone is written only when field 11 holds text, and "+(91)" is put
						// in front of it.
						if (isValidField(rowsData[11])) {
							telNumber.append("+(91)");
							telNumber.append(rowsData[11]);
						}

						addressCIT1 = new StringBuffer();
						addressCIT2 = new StringBuffer();

						iscommaReq = false;
						iscommaReqAdd2 = false;
						// Fields 19 to 22 form the first CIT line and 23 to 25 the second. As in the
						// address above, the comma before field 23 ends the first line when that
						// line has text. Field 25 is joined with " - " only when something precedes
						// it.
						if (isValidField(rowsData[19])) {
							addressCIT1.append(rowsData[19]);
							iscommaReq = true;
						}
						if (isValidField(rowsData[20])) {
							if (iscommaReq)
								addressCIT1.append(", ");
							addressCIT1.append(rowsData[20]);
							iscommaReq = true;
						}
						if (isValidField(rowsData[21])) {
							if (iscommaReq)
								addressCIT1.append(", ");
							addressCIT1.append(rowsData[21]);
							iscommaReq = true;
						}
						if (isValidField(rowsData[22])) {

							if (iscommaReq)
								addressCIT1.append(", ");
							addressCIT1.append(rowsData[22]);
							iscommaReq = true;
						}
						if (isValidField(rowsData[23])) {
							if (iscommaReqAdd2)
								addressCIT2.append(", ");
							else if (iscommaReq)
								addressCIT1.append(", ");
							addressCIT2.append(rowsData[23]);
							iscommaReqAdd2 = true;
						}
						if (isValidField(rowsData[24])) {

							if (iscommaReqAdd2)
								addressCIT2.append(", ");
							addressCIT2.append(rowsData[24]);
							iscommaReqAdd2 = true;
						}
						if (isValidField(rowsData[25])) {

							if (iscommaReqAdd2)
								addressCIT2.append(" - ");
							addressCIT2.append(rowsData[25]);
							iscommaReqAdd2 = true;
						}

						// fileHeader returns the bean it fills, and that result is stored back
						// into the slot. The header fields 3, 9, 12 to 14, 16, 18 and 28 are
						// passed as they stand.
						form16Bean[0] = Form16Bean.fileHeader(form16Bean[0],
								rowsData[3], addressPart1.toString(),
								addressPart2.toString(),
								rowsData[9], telNumber.toString(), rowsData[12],
								rowsData[13], rowsData[14],
								assYearRange.toString(),
								rowsData[16], rowsData[18],
								addressCIT1.toString(), addressCIT2.toString(),
								fromPeriod, toPeriod, rowsData[28]);
					} else if (rowsData[0].equalsIgnoreCase("FT")) {
						// The verification date is the current system date, not a field of the
						// line, and the same formatted value is passed as both the verification
						// and the update date.
						Date lastUpdateDate = new Date();
						formattedUpdateDate = "";
						verificationDate = "";
						// Field 2 is passed twice, as a verification field and as the full name.
						verifFullName = rowsData[2];
						if (lastUpdateDate != null) {
							SimpleDateFormat sdf1 = new SimpleDateFormat(
									"dd-MMM-yyyy");
							formattedUpdateDate = sdf1
									.format(lastUpdateDate);
						}
						if (form16Bean[0] == null) {
							form16Bean[0] = new Form16Bean();
						}
						verificationDate = formattedUpdateDate;
						form16Bean[0] = Form16Bean
								.verification(form16Bean[0],
										rowsData[2], rowsData[3],
										rowsData[4], rowsData[5], verificationDate,
										formattedUpdateDate, verifFullName);
					} else if (rowsData[0].equalsIgnoreCase("PB")) {

						// records within the line are separated by a double backslash
						splitSummary = inputLineStr.split("\\\\\\\\");
						periodFrom = "";
						periodTo = "";
						for (int count = 0; count < splitSummary.length; count++) {
							String[] splittedData = splitSummary[count]
									.split("\\^", -1);
							// This reads form16Bean[0] without creating it, so an FH or FT line
							// must come earlier; otherwise the NullPointerException is wrapped as
							// PDFCreationException.
							form16Bean[0].setAnxIndetifier("PB");
							dedAdd1 = new StringBuffer();
							dedAdd2 = new StringBuffer();
							boolean isDedComma = false;
							boolean isDedComma2 = false;
							// Deductee fields 3 to 5 form line one and 6 and 7 form line two; 8 is
							// joined with " - " and 9 with a space. Unlike the header, a comma
							// before field 6 also goes to line one. With 3="A", 6="B", 7="C" and
							// 8="560001", the lines are "A, " and "B, C - 560001".
							if (isValidField(splittedData[3])) {

								dedAdd1.append(splittedData[3]);
								isDedComma = true;
							}
							if (isValidField(splittedData[4])) {
								if (isDedComma)
									dedAdd1.append(", ");
								dedAdd1.append(splittedData[4]);
								isDedComma = true;
							}
							if (isValidField(splittedData[5])) {
								if (isDedComma)
									dedAdd1.append(", ");
								dedAdd1.append(splittedData[5]);
								isDedComma = true;
							}
							if (isValidField(splittedData[6])) {
								if (isDedComma)
									dedAdd1.append(", ");
								dedAdd2.append(splittedData[6]);
								isDedComma2 = true;
							}
							if (isValidField(splittedData[7])) {

								if (isDedComma2)
									dedAdd2.append(", ");
								else if (isDedComma)
									dedAdd1.append(", ");
								dedAdd2.append(splittedData[7]);
								isDedComma2 = true;
							}
							if (isValidField(splittedData[8])) {
								dedAdd2.append(" - ");
								dedAdd2.append(splittedData[8]);
								isDedComma2 = true;
							}
							if (isValidField(splittedData[9])) {
								dedAdd2.append(" ");
								dedAdd2.append(splittedData[9]);
								isDedComma2 = true;
							}

							form16Bean[0] = Form16Bean.deducteeDetails(
									form16Bean[0], splittedData[1],
									splittedData[2], dedAdd1.toString(),
									dedAdd2.toString(), splittedData[10]);
							// Record dates use yyyy-MM-dd, unlike the compact header form;
							// "2023-04-01" becomes "01-Apr-2023". An empty field sets "-" on the
							// bean.
							periodFrom = splittedData[11];
							periodTo = splittedData[12];
							fromPeriod = "";
							toPeriod = "";

							Calendar cal1 = Calendar.getInstance();
							SimpleDateFormat sdf1 = new SimpleDateFormat(
									"dd-MMM-yyyy");
							if (periodFrom != null
									&& !"".equalsIgnoreCase(periodFrom)) {
								cal1.setTime(new SimpleDateFormat("yyyy-MM-dd")
										.parse(periodFrom));
								fromPeriod = sdf1.format(cal1.getTime());
							}
							if (periodTo != null
									&& !"".equalsIgnoreCase(periodTo)) {
								cal1.setTime(new SimpleDateFormat("yyyy-MM-dd")
										.parse(periodTo));
								toPeriod = sdf1.format(cal1.getTime());
							}

							if (fromPeriod != null && !fromPeriod.isEmpty()) {
								form16Bean[0].setPeriodFrom(fromPeriod);
							} else {
								form16Bean[0].setPeriodFrom("-");
							}
							if (toPeriod != null && !toPeriod.isEmpty()) {
								form16Bean[0].setPeriodTo(toPeriod);
							} else {
								form16Bean[0].setPeriodTo("-");
							}

							// Passes fields 13 to 45 in the order the method's parameters expect,
							// not in index order: 16, 24 to 27, 38, 39 and 40 sit at other
							// positions. A record therefore needs at least 46 fields.
							form16Bean[0] = Form16Bean.partBDetails(
									form16Bean[0], splittedData[13],
									splittedData[14], splittedData[15],
									splittedData[17], splittedData[18],
									splittedData[19], splittedData[20],
									splittedData[21], splittedData[22],
									splittedData[23], splittedData[28],
									splittedData[40], splittedData[29],
									splittedData[30], splittedData[31],
									splittedData[32], splittedData[33],
									splittedData[34], splittedData[35],
									splittedData[36], splittedData[37],
									splittedData[16], splittedData[24],
									splittedData[25], splittedData[26],
									splittedData[27], splittedData[38],
									splittedData[39], splittedData[41],
									splittedData[42], splittedData[43],
									splittedData[44], splittedData[45]);

							// fYear comes from the last FH line processed. From 2018, fields 47 to
							// 65 are read. From 2023 the 80CCH call takes no fields. From 2024,
							// field 66 is read as well, so such a record needs at least 67 fields.
							if (fYear >= 2018) {
								form16Bean[0] = Form16Bean
										.partBNewDetails(
												form16Bean[0],
												splittedData[47],
												splittedData[48],
												splittedData[49],
												splittedData[50],
												splittedData[51],
												splittedData[52],
												splittedData[53],
												splittedData[54],
												splittedData[55],
												splittedData[56],
												splittedData[57],
												splittedData[58],
												splittedData[59],
												splittedData[60],
												splittedData[61],
												splittedData[62],
												splittedData[63],
												splittedData[64],
												splittedData[65]
												);
							}
							if (fYear >= 2023) {
								form16Bean[0] = Form16Bean.partB80CCHDetails(
										form16Bean[0]);
							}
							if (fYear >= 2024) {
								// Caution - it is returning the object
								form16Bean[0] = Form16Bean
										.partBForm12BAADetails(
												form16Bean[0],
												splittedData[66]
												);
							}
							
									// Adding DSC Flag
									if (withDigitalSignature) {
										form16Bean[0].setDscFlg("Y");
									} else {
										form16Bean[0].setDscFlg("N");
									}
									
										// The length test runs first, so field 67 is read only
										// when the record has exactly 122 fields. A match then
										// relabels the record "PBD" and feeds fields 81 to 120
										// into the same 40-value annexure group that PD records
										// take from fields 13 to 52.
										if (122 == splittedData.length && splittedData[67].equalsIgnoreCase(Constants.CombinedPartB_SamePan)) {
										form16Bean[0].setAnxIndetifier("PBD");
										  
									form16Bean[0] = Form16Bean
												.partBAnx3Details(
														form16Bean[0],
														splittedData[81],
														splittedData[82],
														splittedData[83],
														splittedData[84],
														splittedData[85],
														splittedData[86],
														splittedData[87],
														splittedData[88],
														splittedData[89],
														splittedData[90],
														splittedData[91],
														splittedData[92],
														splittedData[93],
														splittedData[94],
														splittedData[95],
														splittedData[96],
														splittedData[97],
														splittedData[98],
														splittedData[99],
														splittedData[100],
														splittedData[101],
														splittedData[102],
														splittedData[103],
														splittedData[104],
														splittedData[105],
														splittedData[106],
														splittedData[107],
														splittedData[108],
														splittedData[109],
														splittedData[110],
														splittedData[111],
														splittedData[112],
														splittedData[113],
														splittedData[114],
														splittedData[115],
														splittedData[116],
														splittedData[117],
														splittedData[118],
														splittedData[119],
														splittedData[120] 
												
												);
								}
						}

					}

					else if (rowsData[0].equalsIgnoreCase("PD")) {

						// PD records are split, addressed and dated just like PB records, but
						// carry no year gates. Their single annexure group sits at fields 13 to
						// 52, so each record needs at least 53 fields.
						splitSummary = inputLineStr.split("\\\\\\\\");
						periodFrom = "";
						periodTo = "";
						for (int count = 0; count < splitSummary.length; count++) {
							String[] splittedData = splitSummary[count]
									.split("\\^", -1);
							// As with PB, the bean must already exist from an earlier FH or FT
							// line.
							form16Bean[0].setAnxIndetifier("PD");
							dedAdd1 = new StringBuffer();
							dedAdd2 = new StringBuffer();
							boolean isDedComma = false;
							boolean isDedComma2 = false;
							if (isValidField(splittedData[3])) {

								dedAdd1.append(splittedData[3]);
								isDedComma = true;
							}
							if (isValidField(splittedData[4])) {
								if (isDedComma)
									dedAdd1.append(", ");
								dedAdd1.append(splittedData[4]);
								isDedComma = true;
							}
							if (isValidField(splittedData[5])) {
								if (isDedComma)
									dedAdd1.append(", ");
								dedAdd1.append(splittedData[5]);
								isDedComma = true;
							}
							if (isValidField(splittedData[6])) {
								if (isDedComma)
									dedAdd1.append(", ");
								dedAdd2.append(splittedData[6]);
								isDedComma2 = true;
							}
							if (isValidField(splittedData[7])) {

								if (isDedComma2)
									dedAdd2.append(", ");
								else if (isDedComma)
									dedAdd1.append(", ");
								dedAdd2.append(splittedData[7]);
								isDedComma2 = true;
							}
							if (isValidField(splittedData[8])) {
								dedAdd2.append(" - ");
								dedAdd2.append(splittedData[8]);
								isDedComma2 = true;
							}
							if (isValidField(splittedData[9])) {
								dedAdd2.append(" ");
								dedAdd2.append(splittedData[9]);
								isDedComma2 = true;
							}

							form16Bean[0] = Form16Bean.deducteeDetails(
									form16Bean[0], splittedData[1],
									splittedData[2], dedAdd1.toString(),
									dedAdd2.toString(), splittedData[10]);
							periodFrom = splittedData[11];
							periodTo = splittedData[12];
							fromPeriod = "";
							toPeriod = "";

							Calendar cal1 = Calendar.getInstance();
							SimpleDateFormat sdf1 = new SimpleDateFormat(
									"dd-MMM-yyyy");
							if (periodFrom != null
									&& !"".equalsIgnoreCase(periodFrom)) {
								cal1.setTime(new SimpleDateFormat("yyyy-MM-dd")
										.parse(periodFrom));
								fromPeriod = sdf1.format(cal1.getTime());
							}
							if (periodTo != null
									&& !"".equalsIgnoreCase(periodTo)) {
								cal1.setTime(new SimpleDateFormat("yyyy-MM-dd")
										.parse(periodTo));
								toPeriod = sdf1.format(cal1.getTime());
							}

							if (fromPeriod != null && !fromPeriod.isEmpty()) {
								form16Bean[0].setPeriodFrom(fromPeriod);
							} else {
								form16Bean[0].setPeriodFrom("-");
							}
							if (toPeriod != null && !toPeriod.isEmpty()) {
								form16Bean[0].setPeriodTo(toPeriod);
							} else {
								form16Bean[0].setPeriodTo("-");
							}

							form16Bean[0] = Form16Bean.partBAnx3Details(
									form16Bean[0],
									splittedData[13],
									splittedData[14],
									splittedData[15],
									splittedData[16],
									splittedData[17],
									splittedData[18],
									splittedData[19],
									splittedData[20],
									splittedData[21],
									splittedData[22],
									splittedData[23],
									splittedData[24],
									splittedData[25],
									splittedData[26],
									splittedData[27],
									splittedData[28],
									splittedData[29],
									splittedData[30],
									splittedData[31],
									splittedData[32],
									splittedData[33],
									splittedData[34],
									splittedData[35],
									splittedData[36],
									splittedData[37],
									splittedData[38],
									splittedData[39],
									splittedData[40],
									splittedData[41],
									splittedData[42],
									splittedData[43],
									splittedData[44],
									splittedData[45],
									splittedData[46],
									splittedData[47],
									splittedData[48],
									splittedData[49],
									splittedData[50],
									splittedData[51],
									
									

									splittedData[52]

							);

									if (withDigitalSignature) {
										form16Bean[0].setDscFlg("Y");
									} else {
										form16Bean[0].setDscFlg("N");
									}
									

						}
					}
				}
			}
			// The return value is taken before the finally block runs, so clearing the local
			// form16Bean there does not affect the array the caller receives.
			return form16Bean;
		} catch (ParseException pe) {
			// Any unparseable date ends the whole parse, with no partial result.
			throw new PDFCreationException(
					"Error while converting date into other format");
		} catch (Exception pe) {
			// Covers the bad-number, short-record and missing-bean failures above, adding the
			// exception's text to the message.
			throw new PDFCreationException(
					"Error while converting date into other format" + pe);
		} finally {
			form16Bean = null;
			periodicity = null;
			deducteePAN = null;
			assessmentYear = null;
			assYearRange = null;
			newLineString = null;
			dataArray = null;
			inputLineStr = null;
			rowsData = null;
			quarterList = null;
			periodFrom = null;
			periodTo = null;
			fromPeriod = null;
			toPeriod = null;
			addressPart1 = null;
			addressPart2 = null;
			addressCIT1 = null;
			addressCIT2 = null;
			formattedUpdateDate = null;
			verificationDate = null;
			verifFullName = null;
			splitSummary = null;
			dedAdd1 = null;
			dedAdd2 = null;
		}
	}

	/**
	 * Reorders a "yyyy-MM-dd" string as "dd-MM-yyyy": "2023-04-01" gives "01-04-2023". One is
	 * taken from the month because GregorianCalendar months count from zero. Input with fewer than
	 * three dash-separated parts throws ArrayIndexOutOfBoundsException.
	 */
	private static String getPatternDate(String orginalFormatDate) {
		String convertedDate = "";
		String[] splitDate = orginalFormatDate.split("-");
		int days = Integer.parseInt(splitDate[2]);
		int month = Integer.parseInt(splitDate[1]) - 1;
		int year = Integer.parseInt(splitDate[0]);
		GregorianCalendar dateConverted = new GregorianCalendar(year, month,
				days);
		SimpleDateFormat fmt = new SimpleDateFormat("dd-MM-yyyy");
		fmt.setCalendar(dateConverted);

		convertedDate = fmt.format(dateConverted.getTime());
		return convertedDate;

	}

	/**
	 * Treats null, blank, or "-" after trimming as absent, so " - " is rejected. A value such as "
	 * x " is accepted, and callers append it untrimmed.
	 */
	private static boolean isValidField(String field) {
		boolean isValidField = false;
		if (field != null && !field.trim().isEmpty()
				&& !field.trim().equals("-")) {
			isValidField = true;
		}
		return isValidField;
	}

}
