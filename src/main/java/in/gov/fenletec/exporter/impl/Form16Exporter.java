/*
 * Turns a Form 16 Part B request into a PDF. The request's footer and Part B body go through
 * Form16Parser into an array of beans, and the first bean supplies the deductee PAN, the
 * assessment year and the annexure identifier. The year's leading number and the identifier pick a
 * compiled Jasper template, which is filled with the whole bean array into an intermediate
 * .jrprint file under the output folder's resources directory, loaded back as a JasperPrint and
 * exported as a PDF into the output folder. Templates are read from the classpath entry when
 * running from a jar, and from a resources directory under the working directory otherwise. The
 * PDF's bare file name is returned in the given response, or an empty name when there is no PAN.
 */
package in.gov.fenletec.exporter.impl;

import in.gov.fenletec.beans.Form16Bean;
import in.gov.fenletec.beans.FormRequest;
import in.gov.fenletec.beans.FormResponse;
import in.gov.fenletec.exception.PDFCreationException;
import in.gov.fenletec.parser.Form16Parser;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.JarURLConnection;
import java.net.URL;
import java.util.HashMap;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JRExporterParameter;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.data.JRBeanArrayDataSource;
import net.sf.jasperreports.engine.export.JRPdfExporter;
import net.sf.jasperreports.engine.util.JRLoader;

/**
 * Has no fields, only the static exportForm, so calls share no state in memory; what they can
 * share is the .jrprint file, whose path depends on the output folder and the template, not on the
 * PAN.
 */
public class Form16Exporter {
	
	
    /**
     * Fills the Form 16 Part B report for the request and exports it as a PDF into the output folder.
     *
     * @param formRequest
     * @param formResponse
     * @param withDigitalSignature
     * @param count suffix appended to the file name when not 0
     * @return the response carrying the generated file name
     * @throws PDFCreationException
     */
    @SuppressWarnings("deprecation")
	public static FormResponse exportForm(final FormRequest formRequest, final FormResponse formResponse,boolean withDigitalSignature,int count) throws PDFCreationException {

        // Starts empty so the log in the finally block prints an empty name when parsing fails
        // before a name is built.
        String generatedFileName = "";

        // Each working object is declared before the try and set to null, so the finally block can
        // reach the streams and the bean array whichever step threw.
        String footer = null;
        String body = null;
        String outputFileLocation= null;
        String assessmentYear = null;
        String deducteePAN = null;
        StringBuffer sb = null;
        StringBuffer finalOutputfile = null;
        JRPdfExporter pdfExporter = null;
        File currentDir = null;
        OutputStream outputStream =  null;
        JasperPrint jasperPrint = null;
        String currentPath = null;
        String compiledPath = null;
        InputStream is = null;
        JRBeanArrayDataSource dataSource = null;
        URL compiledPathURL = null;
        Form16Bean[] form16Bean = null;
		String bodyPb = null;
		String anxIdentifier = null;
        try {
                footer = formRequest.getFooter();
                bodyPb = formRequest.getBodyPb();
                outputFileLocation = formRequest.getOutputFolderPath();
                // body is not assigned before this call, so the parser receives null for it along
                // with the footer, the signature flag and the Part B body.
                form16Bean = Form16Parser.parse(body, footer, withDigitalSignature,bodyPb);
                // Only the first bean is read for PAN, year and annexure identifier; a null or
                // empty array makes this line throw, and the generic handler turns that into
                // PDFCreationException.
                assessmentYear = form16Bean[0].getAssessmentYear();
                deducteePAN = form16Bean[0].getDeducteePAN();
                anxIdentifier=form16Bean[0].getAnxIndetifier();
                System.out.println("in PDF Exporter with PAN:"+deducteePAN+" and Assess Year: "+assessmentYear);

                // The name is PAN_PARTB_year, then _count when count is not 0, then .pdf: PAN P,
                // year 2024-25 and count 3 give P_PARTB_2024-25_3.pdf, while count 0 gives
                // P_PARTB_2024-25.pdf.
                sb = new StringBuffer();
                if(count!=0) {
                	 sb.append(deducteePAN).append("_").append("PARTB").append("_").append(assessmentYear).append("_")
                     .append(count).append(".pdf");
                }else {
                	sb.append(deducteePAN).append("_").append("PARTB").append("_").append(assessmentYear).append(".pdf");
                }
               
                generatedFileName = sb.toString();
                System.out.println("in PDF Exporter with generatedFileName:"+generatedFileName);

                // The name is built before this check, so a null PAN gives a name that is
                // discarded here: without a PAN nothing is filled and the response gets an empty
                // file name.
                if (deducteePAN != null && !deducteePAN.equalsIgnoreCase("") && deducteePAN.length() != 0) {

                    // With false, report fields map to bean properties by field name rather than
                    // by field description, and each bean in the array is one record.
                    dataSource = new JRBeanArrayDataSource(form16Bean, false);
                    jasperPrint = null;

        			/** select the jasper template by assessment year and annexure type */
        			int assessYr = 0;
        			// Only the text before the first hyphen is parsed, so 2024-25 gives 2024; text
        			// with no number there throws NumberFormatException and a null year throws
        			// NullPointerException, both ending as PDFCreationException.
        			String[] year = assessmentYear.split("-");
        			assessYr = Integer.valueOf(year[0]);
        			// Year ranges: non-zero and up to 2019 gives Form16_PartB; up to 2021 gives
        			// PartBNew, which also takes 0 and negatives because the first test excludes
        			// 0; 2022–2023, 2024, and above 2024 each choose by identifier between PB, PBD
        			// (both compared case-sensitively here) and any other value for the 194P
        			// layout, which keeps its FY2023 template above 2024.
        			if (assessYr != 0 && assessYr <= 2019) {
        				compiledPathURL = Form16Exporter.class.getResource("/resources/Form16_PartB.jasper");
        			}else if(assessYr <= 2021) {
        			    compiledPathURL = Form16Exporter.class.getResource("/resources/Form16_PartBNew.jasper");
        			}	else if(assessYr <= 2023) {
        				// From 2022 on, equals is called on anxIdentifier, so a null identifier
        				// throws here.
        				if(anxIdentifier.equals("PB")) {
        					compiledPathURL = Form16Exporter.class.getResource("/resources/Form16_PartBNew_FY2021.jasper");
        				}else if (anxIdentifier.equals("PBD")) {
        					compiledPathURL = Form16Exporter.class.getResource("/resources/Form16_PartB_Combined.jasper");
        				}
        				else {
        					compiledPathURL = Form16Exporter.class.getResource("/resources/Form16_newB_194P.jasper");
        				}
        			}else if(assessYr == 2024) {
        				if(anxIdentifier.equals("PB")) {
        					compiledPathURL = Form16Exporter.class.getResource("/resources/Form16_PartB_192_FY2023.jasper");
        				}else if (anxIdentifier.equals("PBD")) {
        					compiledPathURL = Form16Exporter.class.getResource("/resources/Form16_PartB_Combined_FY2023.jasper");
        				}
        				else {
        					compiledPathURL = Form16Exporter.class.getResource("/resources/Form16_newB_194P_FY2023.jasper");
        				}
        			}else{
                        if(anxIdentifier.equals("PB")) {
                            compiledPathURL = Form16Exporter.class.getResource("/resources/Form16_PartB_192_FY2024.jasper");
                        }else if (anxIdentifier.equals("PBD")) {
                            compiledPathURL = Form16Exporter.class.getResource("/resources/Form16_PartB_Combined_FY2024.jasper");
                        }
                        else {
                            compiledPathURL = Form16Exporter.class.getResource("/resources/Form16_newB_194P_FY2023.jasper");
                        }
                    }
        			// getResource gives null when the template is not on the classpath; the
        			// getPath call below then throws NullPointerException, reported as
        			// PDFCreationException.
        			System.out.println("in PDF Exporter with compiledPathURL:"+compiledPathURL);
                    // template packaged inside a jar: fill from the jar entry stream
                    if (compiledPathURL.getPath().lastIndexOf("!") > 0) {
                        // The cast holds for jar: URLs, and the connection's input stream reads
                        // the compiled template entry directly; that stream is closed after the
                        // fill and again in finally.
                        JarURLConnection jarurl = (JarURLConnection) compiledPathURL.openConnection();
                        File file=new File("");
                        System.out.println("in PDF Exporter with jarurl: "+jarurl);
                        is = jarurl.getInputStream();
                        System.out.println("in PDF Exporter with is: "+is);
       
                        // Picks the intermediate .jrprint under outputFolder/resources; every year
                        // above 2023 uses the FY2023-named files, and here PB is compared ignoring
                        // case while PBD is not.
                        if(assessYr != 0 && assessYr <= 2019) {
        				file = new File(outputFileLocation + "/resources/Form16_PartB.jrprint");
                        System.out.println("in PDF Exporter with file: "+file);
        				}else if(assessYr <= 2021) {
        					file = new File(outputFileLocation + "/resources/Form16_PartBNew.jrprint");
                            System.out.println("in PDF Exporter with file: "+file);
        				}else if(assessYr <= 2023) {
        					if(anxIdentifier.equalsIgnoreCase("PB")) {
            					file = new File(outputFileLocation + "/resources/Form16_PartBNew_FY2021.jrprint");
                                System.out.println("in PDF Exporter with file: "+file);
        					}else if(anxIdentifier.equals("PBD")) {
        						file = new File(outputFileLocation + "/resources/Form16_PartB_Combined.jrprint");
                                System.out.println("in PDF Exporter with file: "+file);
            				}
        					else {
        						file = new File(outputFileLocation + "/resources/Form16_newB_194P.jrprint");
                                System.out.println("in PDF Exporter with file: "+file);
            				}
        				}else if(anxIdentifier.equalsIgnoreCase("PB")){
        					file = new File(outputFileLocation + "/resources/Form16_PartB_192_FY2023.jrprint");
                            System.out.println("in PDF Exporter with file: "+file);
        				}else if(anxIdentifier.equals("PBD")){
        					file = new File(outputFileLocation + "/resources/Form16_PartB_Combined_FY2023.jrprint");
                            System.out.println("in PDF Exporter with file: "+file);
        				}else {
        					file = new File(outputFileLocation + "/resources/Form16_newB_194P_FY2023.jrprint");
                            System.out.println("in PDF Exporter with file: "+file);
        				}
        				// FileOutputStream does not create missing directories, so the resources
        				// folder under the output path is made first.
        				if (!file.exists()) {
        					if (!file.getParentFile().exists()) {
        						file.getParentFile().mkdirs();
        					}
        					System.out.println("in PDF Exporter with file.getParentFile()");
        	    				file.createNewFile();
        				}
        				// Opening the stream truncates any .jrprint already at this path, such as
        				// one left by an earlier call with the same template.
        				outputStream = new FileOutputStream(file);
        				System.out.println("in PDF Exporter with outputStream 109: "+ outputStream +" datasource : "+dataSource);
        				try {
        				// A failed fill is logged and rethrown, so the caller learns its cause.
        				JasperFillManager.fillReportToStream(is, outputStream, new HashMap(), dataSource);
        				}catch(Throwable ex) {
        					System.out.println("in PDF Exporter with exception 116: "+ex.getMessage());
        					ex.printStackTrace();
        					throw ex;
        				}
        				System.out.println("in PDF Exporter with outputStream: "+ outputStream);
						// Closing the output stream here flushes the serialized JasperPrint to
						// disk before JRLoader reads the file back below.
						if (outputStream != null) {
							outputStream.close();
						}
						if (is != null) {
							is.close();
						}
        				// JRLoader deserializes the object that fillReportToStream wrote, giving
        				// the JasperPrint the PDF exporter needs.
        				jasperPrint = (JasperPrint) JRLoader.loadObject(file);
        				System.out.println("in PDF Exporter with jasperPrint: "+ jasperPrint);

                    } else {
            			// Outside a jar, the template is read from "resources" under the working
            			// directory.
            			currentDir = new File("");
        				// compiledPathURL is not used in this branch; the template path is rebuilt
        				// from the working directory, so the year mapping is worked out again
        				// here.
        				currentPath = currentDir.getAbsolutePath();
        				File file=new File("");
        			    // Tested from newest down: above 2024 the FY2024 files (194P keeps
        			    // FY2023), 2024 the FY2023 files, 2022–2023 the FY2021, combined or 194P
        			    // files, 2020–2021 PartBNew, and everything else, including 0,
        			    // Form16_PartB; template and .jrprint share a base name in each case.
        			    if (assessYr != 0 && assessYr>2024) {
        				    if(anxIdentifier.equalsIgnoreCase("PB")) {
        						compiledPath = currentPath+"/resources/Form16_PartB_192_FY2024.jasper";
        						file = new File(outputFileLocation + "/resources/Form16_PartB_192_FY2024.jrprint");
        						System.out.println("in PDF 192 Exporter for AY greater than 2024 and file path: "+file.getName());
        				    }else if (anxIdentifier.equals("PBD")) {
        					    compiledPath = currentPath+"/resources/Form16_PartB_Combined_FY2024.jasper";
        					    file = new File(outputFileLocation + "/resources/Form16_PartB_Combined_FY2024.jrprint");
        					    System.out.println("in PDF Combined Exporter for AY greater than 2024 and file path: "+file.getName());
        				    }else {
        					    compiledPath = currentPath+"/resources/Form16_newB_194P_FY2023.jasper";
        					    file = new File(outputFileLocation + "/resources/Form16_newB_194P_FY2023.jrprint");
        					    System.out.println("in PDF 194P Exporter for AY greater than 2023 and file path: "+file.getName());
        					}
        				} 
                        else if(assessYr != 0 && assessYr >2023) {
        				    if(anxIdentifier.equalsIgnoreCase("PB")) {
        						compiledPath = currentPath+"/resources/Form16_PartB_192_FY2023.jasper";
        						file = new File(outputFileLocation + "/resources/Form16_PartB_192_FY2023.jrprint");
        						System.out.println("in PDF 192 Exporter for AY greater than 2023 and file path: "+file.getName());
        				    }else if (anxIdentifier.equals("PBD")) {
        					    compiledPath = currentPath+"/resources/Form16_PartB_Combined_FY2023.jasper";
        					    file = new File(outputFileLocation + "/resources/Form16_PartB_Combined_FY2023.jrprint");
        					    System.out.println("in PDF Combined Exporter for AY greater than 2023 and file path: "+file.getName());
        				    }else {
        					    compiledPath = currentPath+"/resources/Form16_newB_194P_FY2023.jasper";
        					    file = new File(outputFileLocation + "/resources/Form16_newB_194P_FY2023.jrprint");
        					    System.out.println("in PDF 194P Exporter for AY greater than 2023 and file path: "+file.getName());
        					}
        				} else if(assessYr != 0 && assessYr > 2021) {
        				    if(anxIdentifier.equalsIgnoreCase("PB")) {
        						compiledPath = currentPath+"/resources/Form16_PartBNew_FY2021.jasper";
        						file = new File(outputFileLocation + "/resources/Form16_PartBNew_FY2021.jrprint");
        						System.out.println("in PDF Exporter for year greater than 2020 and file path: "+file.getName());
        				    }else if (anxIdentifier.equals("PBD")) {
        					    compiledPath = currentPath+"/resources/Form16_PartB_Combined.jasper";
        					    file = new File(outputFileLocation + "/resources/Form16_PartB_Combined.jrprint");
        					    System.out.println("in PDF Exporter for year greater than 2020 and file path: "+file.getName());
        				    }
        				    else {
        					    compiledPath = currentPath+"/resources/Form16_newB_194P.jasper";
        					    file = new File(outputFileLocation + "/resources/Form16_newB_194P.jrprint");
        					    System.out.println("in PDF Exporter for year greater than 2020 and file path: "+file.getName());
        					}
        				}else if(assessYr >= 2020) {
        					compiledPath = currentPath+"/resources/Form16_PartBNew.jasper";
        					file = new File(outputFileLocation + "/resources/Form16_PartBNew.jrprint");
        					System.out.println("in PDF Exporter for year equal to 2020 and file path: "+file.getName());
        				}
        				else {
        					compiledPath = currentPath+"/resources/Form16_PartB.jasper";
        					file = new File(outputFileLocation + "/resources/Form16_PartB.jrprint");
        					System.out.println("in PDF Exporter for year less than 2019 and file path: "+file.getName());
        				}
        				// As in the jar branch, the parent directories are made first so the fill
        				// can write its .jrprint into an existing folder.
        				if (!file.exists()) {
        					if (!file.getParentFile().exists()) {
        						file.getParentFile().mkdirs();
        					}
        					System.out.println("in PDF Exporter with file.getParentFile()");
	        					file.createNewFile();
        				}
        				try {
        				// A failed fill or load is logged and rethrown, so the caller learns its cause.
        				JasperFillManager.fillReportToFile(compiledPath, file.getPath(), new HashMap(), dataSource);

        				// Reading the written file back gives the same kind of JasperPrint the jar
        				// branch loads, so both branches leave jasperPrint set for the export
        				// below.
        				jasperPrint = (JasperPrint) JRLoader.loadObject(file);
        				System.out.println("in PDF Exporter with jasperPrint: "+ jasperPrint);
        				}catch(Throwable ex) {
        					System.out.println("in PDF Exporter with exception 134: "+ex.getMessage());
        					ex.printStackTrace();
        					throw ex;
        				}
                    }

                    // The full PDF path repeats the naming rule of generatedFileName behind the
                    // file separator. Both must change together, or the returned name will not match
                    // the written file.
                    finalOutputfile = new StringBuffer();
                    finalOutputfile.append(outputFileLocation);
                    finalOutputfile.append(File.separator);
                    finalOutputfile.append(deducteePAN);
                    finalOutputfile.append("_");
                    finalOutputfile.append("PARTB");
                    finalOutputfile.append("_");
                    finalOutputfile.append(assessmentYear);
                    if(count!=0) {
                    	finalOutputfile.append("_");
                    	finalOutputfile.append(count);
                    }
                    finalOutputfile.append(".pdf");
                    

                    // JASPER_PRINT hands over the filled report and OUTPUT_FILE_NAME the full PDF
                    // path; exportReport writes the file and throws JRException when it cannot.
                    pdfExporter = new JRPdfExporter();
                    pdfExporter.setParameter(JRExporterParameter.JASPER_PRINT, jasperPrint);
                    pdfExporter.setParameter(JRExporterParameter.OUTPUT_FILE_NAME, finalOutputfile.toString());
                    System.out.println("in PDF Exporter with finalOutputfile: "+ finalOutputfile);
                    pdfExporter.exportReport();
                    // Only the bare name, without the folder, goes to the response, and only after
                    // exportReport has returned, so a failed export never reports a name.
                    formResponse.setOutputFileName(generatedFileName);
                    System.out.println("in PDF Exporter with finalOutputfile: "+formResponse.getOutputFileName());
                } else {
                    formResponse.setOutputFileName("");
                }
           
                // The formResponse passed in is changed in place and returned.
                return formResponse;
        }catch(JRException e) {
        	// JRException from the fill, the load or the export lands here; the
        	// PDFCreationException carries only a fixed text, not the original message.
        	System.out.println("in PDF Exporter with exception 208: "+ e);
        	 throw new PDFCreationException("JRPrint Creation - Error in creating setting data of PDF");
        }
        catch(IOException ex) {
        	// IOException covers making directories and files, opening the jar entry and closing
        	// the streams.
        	System.out.println("in PDF Exporter with exception 193: "+ ex);
            throw new PDFCreationException("Error while creating/deleting files");
      
        } catch (Exception ex) {
            // Runtime failures end here, such as an empty bean array, an unparsable year, a null
            // identifier or a missing template. Errors rethrown from the fill blocks are not
            // Exceptions and leave the method unwrapped.
            throw new PDFCreationException("Error occured due to"+ex.getLocalizedMessage());
        } finally {
        	// Runs after every return or exception, so the steps below apply whether or not the
        	// PDF was written.
        	System.out.println("in PDF Exporter finally generatedFileName: "+ generatedFileName);
            // Setting these locals to null has no effect once the method returns; only the bean
            // reset and the stream closing below act on anything outside it.
            footer = null;
            generatedFileName = null;
            sb = null;
            body = null;
            if(form16Bean != null && form16Bean.length>0) {
            	// initializeProperties runs on the first bean whenever the parser returned a
            	// non-empty array, whether the export succeeded or failed.
            	form16Bean[0].initializeProperties();
            }
            form16Bean =null;
            outputFileLocation= null;
            assessmentYear = null;
            deducteePAN = null;
            pdfExporter = null;
            finalOutputfile = null;
            currentDir = null;
            jasperPrint = null;
            currentPath = null;
            // The streams are closed above on success; this closes them when an error skipped that.
            try {
            	// Any IOException from these closes is dropped, so cleanup cannot replace the
            	// result or exception already leaving the method.
            	if (outputStream != null) {
            		outputStream.close();
            	}
            	if (is != null) {
            		is.close();
            	}
            } catch (IOException e) {
            }
            outputStream = null;
            compiledPath = null;
            
            dataSource = null;
            is = null;
            compiledPathURL = null;
        }

    }

   
}
