/*
 * Writes correction results as a CSV report. It checks the list and the report path, sorts a copy
 * by element path, and makes sure the file can be created or written. Then it writes a header and
 * one row per result in the configured encoding, flushing after each row. Commas, double quotes
 * and newlines in values are replaced so they add no column or row. Errors are printed, logged and
 * rethrown unchecked; a failure on close is only logged.
 */
package brariza.framework.build.corrector.internal;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;

import brariza.framework.build.corrector.IComponentElementCorrectionResult;
import brariza.framework.build.corrector.IProjectCorrectionReporter;

import org.apache.log4j.LogManager;
import org.apache.log4j.Logger;

public class CsvProjectCorrectionReporter implements IProjectCorrectionReporter {
	/**
	 * One named logger for the whole corrector package, shared by every instance.
	 */
	private static Logger logger=LogManager.getLogger("brariza.framework.build.corrector");
	
	/**
	 * Required key; the report fails with IllegalArgumentException without it.
	 */
	public static final String CONTEXT_KEY_REPORT_FILE_PATH="brariza.corrector.report.file.path";
	
	/**
	 * Optional key; a missing or blank value falls back to the default below.
	 */
	public static final String CONTEXT_KEY_REPORT_FILE_ENCODING="brariza.corrector.report.file.encoding";
	
	public static final String REPORT_FILE_ENCODING_DEFAULT="EUC-KR";

	/**
	 * The report path property is required. Each result becomes one CSV row under a fixed header,
	 * the rows sorted by element path. The given list itself is left in its order.
	 */
	public void report(List componentElementCorrectionResults, Properties ctx) {
		// An empty list is allowed and yields a file holding only the header line.
		if (componentElementCorrectionResults==null) {
			throw new IllegalArgumentException("With null result, don't call me.");
		}
		
		if (ctx==null || !ctx.containsKey(CONTEXT_KEY_REPORT_FILE_PATH)) {
			throw new IllegalArgumentException("The path for the report file should be specified. For more read the API documents");
		}
		
		List sortedResults=new ArrayList(componentElementCorrectionResults);
		sort(sortedResults);
			
		File file=null;
		String encoding=ctx.getProperty(CONTEXT_KEY_REPORT_FILE_ENCODING);
		// A value of only spaces counts as blank, so "  " gives EUC-KR.
		if (encoding==null || encoding.trim().length()==0) {
			encoding=REPORT_FILE_ENCODING_DEFAULT;
		}
		
		boolean canWrite=true;
		try {
			file=new File(ctx.getProperty(CONTEXT_KEY_REPORT_FILE_PATH));
			// createNewFile returns false when the file already exists, and only then is its
			// writability checked. A missing parent directory makes createNewFile throw
			// IOException, which becomes the IllegalStateException below.
			if (!file.createNewFile() && !file.canWrite()) {
				canWrite=false;
			}
		} catch (Throwable th) {
			th.printStackTrace(System.err);
			logger.error("The file to report the results is not created normally.", th);
			throw new IllegalStateException("The specified file can't be created.", th);
		}
		
		if (!canWrite) {

			logger.error("The file to report the result is not created normally."+ctx.getProperty(CONTEXT_KEY_REPORT_FILE_PATH));
			throw new IllegalStateException("The specified file can't be created normally."+ctx.getProperty(CONTEXT_KEY_REPORT_FILE_PATH));
		}
        logger.info("The file to report the result is created successfully."+ctx.getProperty(CONTEXT_KEY_REPORT_FILE_PATH));
        
        
		BufferedWriter bw=null;
		FileOutputStream fos=null;
		
		System.out.println("Reporting result of project correction process : Started, "+ctx.getProperty(CONTEXT_KEY_REPORT_FILE_PATH));
		logger.info("Reporting result of project correction process : Started, "+ctx.getProperty(CONTEXT_KEY_REPORT_FILE_PATH));
		try { 
			// Opening the stream truncates an existing file, so each run replaces the previous
			// report.
			fos=new FileOutputStream(file);
			// An unknown encoding name throws UnsupportedEncodingException here, an IOException,
			// so it surfaces as the RuntimeException below while fos is already open.
			bw=new BufferedWriter(new OutputStreamWriter(fos, encoding));
			IComponentElementCorrectionResult result=null;
			DateFormat df= new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

			String elementPath=null;
			String resultCode=null;
			String correctorName =null;
			String correctorVer =null;
			String executionDate=null;
			String resultMsg=null;
			
			StringBuffer sb=null;
			
			// The column order here must match the order of the appends below.
			bw.write("Element Path,Result Code,Corrector Name,Corrector Ver,Date,Result Message");
			bw.write("\n");
			
			for (Iterator itr=sortedResults.iterator(); itr.hasNext(); ) {
				result=(IComponentElementCorrectionResult)itr.next();
				elementPath=removeConfusingChars(result.getComponentElementPath());
				// A code outside the four constants is written as N/A.
				resultCode=DefaultComponentElementCorrectionResult.getResultCodeName(result.getResultCode());
				// A null corrector, or a null execution date two lines down, raises
				// NullPointerException, which the RuntimeException branch rethrows after earlier
				// rows are already flushed.
				correctorName =removeConfusingChars(result.getCorrector().getName());
				correctorVer =removeConfusingChars(result.getCorrector().getVersion());
				executionDate=df.format(result.getExecutionDate());
				resultMsg=removeConfusingChars(result.getResultMessage());
				
				// A null field is appended as the text "null". Example row: path a/b.xml, code 2 →
				// "a/b.xml,None,<name>,1.0,<date>,<message>".
				sb=new StringBuffer(500).
				append(elementPath).
				append(",").
				append(resultCode).
				append(",").
				append(correctorName ).
				append(",").
				append(correctorVer ).
				append(",").
				append(executionDate).
				append(",").
				append(resultMsg);
				
				bw.write(sb.toString());
				bw.write("\n");
				// Flushing each row keeps the rows written so far on disk if a later result fails.
				bw.flush();
				
				if (logger.isInfoEnabled()) {logger.info(sb.toString());}
			}
		} catch (RuntimeException ex) {
			ex.printStackTrace(System.err);
			logger.error(ex);
			throw ex;
		} catch (IOException ex) {
			ex.printStackTrace(System.err);
			logger.error(ex);
			throw new RuntimeException(ex);
		} finally {
			// A failure on close is only logged, so it never hides an exception already in flight.
			// Without a writer (an unsupported encoding), the stream alone is closed.
			if (fos!=null) {
				try {
					// Closing the BufferedWriter also closes the OutputStreamWriter and fos
					// beneath it.
					if (bw!=null) {bw.close();} else {fos.close();}
				} catch (Exception ex) {
					logger.error("There's error during fushing and closing the file."+ctx.getProperty(CONTEXT_KEY_REPORT_FILE_PATH), ex);
				}
			}
		}
		
		System.out.println("Reporting result of project correction process : Ended, "+ctx.getProperty(CONTEXT_KEY_REPORT_FILE_PATH));
		logger.info("Reporting result of project correction process : Ended, "+ctx.getProperty(CONTEXT_KEY_REPORT_FILE_PATH));
	}

	/**
	 * Orders the results by element path. The sort is stable, so the results of one element keep
	 * the order of their correctors. A null path is compared as "null".
	 */
	protected void sort(List componentElementCorrectionResults) {
		Collections.sort(componentElementCorrectionResults, new Comparator() {
			public int compare(Object o1, Object o2) {
				String path1=String.valueOf(((IComponentElementCorrectionResult)o1).getComponentElementPath());
				String path2=String.valueOf(((IComponentElementCorrectionResult)o2).getComponentElementPath());
				// String.compareTo orders by char value, so "a/B.xml" sorts before "a/a.xml".
				return path1.compareTo(path2);
			}
		});
	}

	/**
	 * Example: a,"b" with a newline before c becomes a 'b' c. Null stays null and is later written
	 * as "null". Carriage returns are left as they are.
	 */
	protected String removeConfusingChars(String value) {
		if (value==null) {
			return null;
		}
		
		String result=value.replace
		(',',' ');
		result=result.replace('\"','\'');
		result=result.replace('\n',' ');
		
		return result;
	}
}
