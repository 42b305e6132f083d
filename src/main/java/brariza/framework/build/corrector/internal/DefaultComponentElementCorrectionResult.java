/*
 * Immutable value object for one element correction result, filled once by its constructor and
 * read back through the interface getters. Its static getResultCodeName turns a numeric code into
 * the label the CSV reporter writes, so any code outside the four constants is reported as N/A.
 */
package brariza.framework.build.corrector.internal;

import java.util.Date;

import brariza.framework.build.corrector.IComponentElementCorrectionResult;
import brariza.framework.build.corrector.IComponentElementCorrector;

public class DefaultComponentElementCorrectionResult implements
		IComponentElementCorrectionResult {
	private String elementPath;
	
	private IComponentElementCorrector corrector;
	
	/**
	 * May be null; both correctors in this package pass null.
	 */
	private Throwable ex;

	private int resultCode;
	
	private String resultMessage;
	
	/**
	 * Read by the CSV reporter through getExecutionDate, where a null date makes the row
	 * formatting throw.
	 */
	private Date processedAt;
	
	/**
	 * Example: -1 gives "Fail", 2 gives "None", and 0 gives "N/A".
	 */
	public static String getResultCodeName(int resultCode) {
		String name=null;
		
		switch (resultCode) {
			case RESULT_CORRECTION_SUCCESS : {
				name="Success";
				break;
			}
			case RESULT_CORRECTION_ERROR : {
				name="Error";
				break;
			}
			case RESULT_CORRECTION_FAIL : {
				name="Fail";
				break;
			}
			case RESULT_NO_CORRECTION : {
				name="None";
				break;
			}
			default:
				name="N/A";
		}
		
		return name;
	}
	
	
	
	
	/**
	 * Arguments are stored as given without checks. The date comes third, before the result code,
	 * unlike the getter order.
	 */
	public DefaultComponentElementCorrectionResult(
			String elementPath,
			IComponentElementCorrector corrector,
			Date processedAt,
			int resultCode,
			String resultMessage,
			Throwable ex
		) {
		this.elementPath = elementPath;
		this.corrector = corrector;
		this.processedAt = processedAt;
		this.resultCode= resultCode;
		this.resultMessage= resultMessage;
		this.ex = ex;
	}

	public String getComponentElementPath() {
		return elementPath;
	}

	public IComponentElementCorrector getCorrector() {
		return corrector;
	}

	public Throwable getException() {
		return ex;
	}
	
	public Date getExecutionDate() {
		return this.processedAt;
	}

	public int getResultCode() {
		return resultCode;
	}

	public String getResultMessage() {
		return resultMessage;
	}
}
