/*
 * Corrects one element at a path using a context, and names itself for reports.
 */
package brariza.framework.build.corrector;

import java.util.Properties;

public interface IComponentElementCorrector {

	public IComponentElementCorrectionResult correct(String componentElementPath, Properties ctx);

	
	public String getName();

	public String getVersion();

	
	public String getDescription();

}
