/*
 * Unchecked failure of a project correction that carries the element results gathered so far, so a
 * launcher can still report them before or instead of rethrowing.
 */
package brariza.framework.build.corrector;

import java.util.List;

public class ProjectCorrectionException extends RuntimeException {
	private List componentElementCorrectionResults;

	public ProjectCorrectionException(String msg, Throwable exceptionCause, List componentElementCorrectionResults) {
		super(msg, exceptionCause);
		this.componentElementCorrectionResults = componentElementCorrectionResults;
	}

	public List getComponentElementCorrectionResults() {
		return componentElementCorrectionResults;
	}
}
