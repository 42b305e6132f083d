/*
 * Outcome of one corrector applied to one element path: the corrector, when it ran, one of the
 * four result codes below, a message and any exception raised.
 */
package brariza.framework.build.corrector;

import java.util.Date;

public interface IComponentElementCorrectionResult {
	public static final int RESULT_CORRECTION_SUCCESS = 1;

	public static final int RESULT_CORRECTION_FAIL = -1;

	public static final int RESULT_CORRECTION_ERROR = -2;

	public static final int RESULT_NO_CORRECTION = 2;

	public String getComponentElementPath();

	public IComponentElementCorrector getCorrector();

	public int getResultCode();

	public String getResultMessage();

	public java.lang.Throwable getException();

	public java.util.Date getExecutionDate();
}
