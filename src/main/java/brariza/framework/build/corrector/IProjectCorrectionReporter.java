/*
 * Writes out a list of element correction results using context settings.
 */
package brariza.framework.build.corrector;

import java.util.List;
import java.util.Properties;

public interface IProjectCorrectionReporter {
	public void report(List componentElementCorrectionResults, Properties ctx);
}
