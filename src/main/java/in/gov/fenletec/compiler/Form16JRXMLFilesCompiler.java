/*
 * Compiles the JasperReports templates for Form-16 Part B from .jrxml classpath resources into
 * .jasper files under the working directory. There are five templates: the main report, its tax,
 * BIN and CIN tables, and the verification block. It first selects the BeanShell expression
 * compiler, then checks whether the main template's URL points inside a jar. Inside a jar, each
 * template is read from a JarURLConnection stream into a JasperDesign. Otherwise each template is
 * compiled straight from its resource path.
 */
package in.gov.fenletec.compiler;

import in.gov.fenletec.constants.Constants;
import in.gov.fenletec.constants.Form16Constants;
import in.gov.fenletec.exception.PDFCreationException;

import java.io.File;
import java.io.InputStream;
import java.net.JarURLConnection;
import java.net.URL;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JasperCompileManager;
import net.sf.jasperreports.engine.design.JasperDesign;
import net.sf.jasperreports.engine.xml.JRXmlLoader;

public class Form16JRXMLFilesCompiler {
	
	/**
	 * Every output has a fixed name, so a repeat call overwrites the .jasper files written by the
	 * previous one.
	 */
	public static void compileFiles() throws PDFCreationException{
		
		try{
			// An empty abstract path resolves against the working directory, so a working
			// directory of /opt/app gives /opt/app/resources/Form16_PartB.jasper; no directory is
			// created here.
			File currentDir = new File(""); 
			String currentPath = currentDir.getAbsolutePath();
			
			// This is set as a JVM-wide system property before any compile call, so it applies to
			// every compile below and to later compiles in the same process.
			System.setProperty("jasper.reports.compiler.class", "net.sf.jasperreports.compilers.JRBshCompiler");
			String mainJRXMLPath = Form16JRXMLFilesCompiler.class.getResource(Form16Constants.F16_INITIAL_FILE_PATH).getPath();
			boolean fromJar = false;
			// A jar entry's URL path looks like file:/app/tool.jar!/resources/Form16_PartB.jrxml,
			// with "!" separating the jar from the entry. Only the main template is tested, so if
			// the other four do not sit in a jar too, the JarURLConnection casts below throw.
			if (mainJRXMLPath.lastIndexOf("!") > 0) {
				fromJar = true;
			}
			
			// Each output path is the working directory plus a constant's leading-slash path; the
			// verification pair comes from Constants rather than Form16Constants.
			StringBuilder mainCompiledPath = new StringBuilder().append(currentPath).append(Form16Constants.F16_COMPILED_FILE_PATH);
			StringBuilder taxTableCompiledPath = new StringBuilder().append(currentPath).append(Form16Constants.F16_TAX_TABLE_COMPILED_PATH);
			StringBuilder cinTableCompiledPath = new StringBuilder().append(currentPath).append(Form16Constants.F16_CIN_TABLE_COMPILED_PATH);
			StringBuilder binTableCompiledPath = new StringBuilder().append(currentPath).append(Form16Constants.F16_BIN_TABLE_COMPILED_PATH);
			StringBuilder verifCompiledPath = new StringBuilder().append(currentPath).append(Constants.VERIFICATION_COMPILED_PATH);
			
			
			if(fromJar){
				
				URL mainJRXMLfilePath = Form16JRXMLFilesCompiler.class.getResource(Form16Constants.F16_INITIAL_FILE_PATH);
				// A jar entry has no file-system path, so it is parsed from its stream into a
				// JasperDesign, which the compile step takes instead of a file name.
				JarURLConnection jarurl 	= (JarURLConnection)mainJRXMLfilePath.openConnection();
			    InputStream is 	    		= jarurl.getInputStream();
				JasperDesign mainJRXMLDesign 	= JRXmlLoader.load(is);
				is.close();
				
				URL taxTableFilePath 					= Form16JRXMLFilesCompiler.class.getResource(Form16Constants.F16_TAX_TABLE_FILE_PATH);
				JarURLConnection taxTableJarURL 		= (JarURLConnection)taxTableFilePath.openConnection();
			    InputStream taxTableIS 	    			= taxTableJarURL.getInputStream();
				JasperDesign taxTableDesign 	    	= JRXmlLoader.load(taxTableIS);
				taxTableIS.close();
				
				URL cinTableFilePath 					= Form16JRXMLFilesCompiler.class.getResource(Form16Constants.F16_CIN_TABLE_FILE_PATH);
				JarURLConnection cinTableJarURL 		= (JarURLConnection)cinTableFilePath.openConnection();
			    InputStream cinTableIS 	    			= cinTableJarURL.getInputStream();
				JasperDesign cinTableDesign 	    	= JRXmlLoader.load(cinTableIS);
				cinTableIS.close();
				
				URL binTableFilePath 					= Form16JRXMLFilesCompiler.class.getResource(Form16Constants.F16_BIN_TABLE_FILE_PATH);
				JarURLConnection binTableJarURL 		= (JarURLConnection)binTableFilePath.openConnection();
			    InputStream binTableIS 	    			= binTableJarURL.getInputStream();
				JasperDesign binTableDesign 	    	= JRXmlLoader.load(binTableIS);
				binTableIS.close();
				
				URL verifTableFilePath 					= Form16JRXMLFilesCompiler.class.getResource(Constants.VERIFICATION_FILE_PATH);
				JarURLConnection verifTableJarURL 		= (JarURLConnection)verifTableFilePath.openConnection();
			    InputStream verificationIS 	    		= verifTableJarURL.getInputStream();
				JasperDesign verificationDesign 	    = JRXmlLoader.load(verificationIS);
				verificationIS.close();
				
				
				// Compiles run in the order main, tax, BIN, CIN, verification; the first failure
				// stops the rest, and files already written stay in place.
				JasperCompileManager.compileReportToFile(mainJRXMLDesign, mainCompiledPath.toString());
				JasperCompileManager.compileReportToFile(taxTableDesign,taxTableCompiledPath.toString());
				JasperCompileManager.compileReportToFile(binTableDesign,binTableCompiledPath.toString());
				JasperCompileManager.compileReportToFile(cinTableDesign,cinTableCompiledPath.toString());
				JasperCompileManager.compileReportToFile(verificationDesign,verifCompiledPath.toString());
				
			}else{
				// Here getPath gives a plain file path, which compileReportToFile reads directly.
				String mainJRXMLFilePath = Form16JRXMLFilesCompiler.class.getResource(Form16Constants.F16_INITIAL_FILE_PATH).getPath();
				
				String taxTableFilePath = Form16JRXMLFilesCompiler.class.getResource(Form16Constants.F16_TAX_TABLE_FILE_PATH).getPath();
				
				String cinTableFilePath = Form16JRXMLFilesCompiler.class.getResource(Form16Constants.F16_CIN_TABLE_FILE_PATH).getPath();
	
				String binTableFilePath = Form16JRXMLFilesCompiler.class.getResource(Form16Constants.F16_BIN_TABLE_FILE_PATH).getPath();
				
				String verifFilePath = Form16JRXMLFilesCompiler.class.getResource(Constants.VERIFICATION_FILE_PATH).getPath();
			
				JasperCompileManager.compileReportToFile(mainJRXMLFilePath, mainCompiledPath.toString());
				JasperCompileManager.compileReportToFile(taxTableFilePath,taxTableCompiledPath.toString());
				JasperCompileManager.compileReportToFile(binTableFilePath,binTableCompiledPath.toString());
				JasperCompileManager.compileReportToFile(cinTableFilePath,cinTableCompiledPath.toString());
				JasperCompileManager.compileReportToFile(verifFilePath,verifCompiledPath.toString());
			
			}	
		}catch(JRException e){
			throw new PDFCreationException("Error in compiling JRXMLS");
		}catch(Exception e){
			throw new PDFCreationException("Error in compiling JRXMLS");
		}
		
	}		

}
