package brariza.framework.build.corrector;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import brariza.framework.build.corrector.internal.CsvProjectCorrectionReporter;
import brariza.framework.build.corrector.internal.j2ee.BizUnitMetaSeparatedProjectCorrector;
import brariza.framework.build.corrector.internal.j2ee.DummyCorrectorForBizUnitMeta;
import brariza.framework.build.corrector.internal.j2ee.DummyCorrectorForThinComponentMeta;

/**
 * Command-line entry point that corrects the project directory given as the argument and reports
 * the results to the CSV file named by the system property brariza.corrector.report.file.path.
 */
public class SingleProjectCorrectorLauncher {
	public static void main(String[] args) {
		if (args.length==0) {
			System.err.println("Usage: java -D"+CsvProjectCorrectionReporter.CONTEXT_KEY_REPORT_FILE_PATH+"=<report file> "+SingleProjectCorrectorLauncher.class.getName()+" <project directory>");
			System.exit(1);
		}
		Properties ctx=System.getProperties();
		List results=null;
		try {
			results=createProjectCorrector().correct(args[0], ctx);
		} catch (ProjectCorrectionException ex) {
			new CsvProjectCorrectionReporter().report(ex.getComponentElementCorrectionResults(), ctx);
			throw ex;
		}
		new CsvProjectCorrectionReporter().report(results, ctx);
	}

	/**
	 * The project corrector both launchers run, with the element correctors this project has.
	 */
	static IProjectCorrector createProjectCorrector() {
		BizUnitMetaSeparatedProjectCorrector projectCorrector=new BizUnitMetaSeparatedProjectCorrector();
		List componentMetaCorrectors=new ArrayList();
		componentMetaCorrectors.add(new DummyCorrectorForThinComponentMeta());
		projectCorrector.setComponentMetaCorrectors(componentMetaCorrectors);
		List bizUnitMetaCorrectors=new ArrayList();
		bizUnitMetaCorrectors.add(new DummyCorrectorForBizUnitMeta());
		projectCorrector.setBizUnitMetaCorrectors(bizUnitMetaCorrectors);
		return projectCorrector;
	}
}
