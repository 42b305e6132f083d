/*
 * Component meta corrector that leaves the element as it is. Each call returns a new result with
 * code RESULT_NO_CORRECTION, which the CSV report shows as None, along with the current time and
 * no exception.
 */
package brariza.framework.build.corrector.internal.j2ee;

import java.util.Date;
import java.util.Properties;

import brariza.framework.build.corrector.IComponentElementCorrectionResult;
import brariza.framework.build.corrector.IComponentElementCorrector;
import brariza.framework.build.corrector.internal.DefaultComponentElementCorrectionResult;

public class DummyCorrectorForThinComponentMeta implements IComponentElementCorrector {
	/**
	 * The path is passed through unchanged, so a null path is sorted and written as "null".
	 */
	public IComponentElementCorrectionResult correct(String componentElementPath, Properties ctx) {
		return new DefaultComponentElementCorrectionResult
		(componentElementPath, 
			this,
			new Date(),
			IComponentElementCorrectionResult.RESULT_NO_CORRECTION,
			"No correction is processed, because the corrector is dummy.",
			null);
	}

    /**
     * Describes meta that holds component-level data only, with biz-unit data in separate files.
     */
    public String getDescription() {
        return "Dummy corrector for J2EE based component's meta which contains only component leveldata and no biz-unit level data.";
    }


    /**
     * The fully qualified class name fills the report's Corrector Name column.
     */
    public String getName() {
        return this.getClass().getName();
    }

    /**
     * A fixed version written to the Corrector Ver column.
     */
    public String getVersion() {
        return "1.0";
    }
	
}
