package brariza.framework.build.corrector;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import brariza.framework.build.corrector.internal.CsvProjectCorrectionReporter;

/**
 * Command-line entry point that corrects every project directory given as an argument, each in a
 * thread of its own, and reports the results of all of them to one CSV file named by the system
 * property brariza.corrector.report.file.path. It ends with status 1 when any project failed.
 */
public class CocurrentProjectCorrectorLauncher {
	public static void main(String[] args) throws InterruptedException {
		if (args.length==0) {
			System.err.println("Usage: java -D"+CsvProjectCorrectionReporter.CONTEXT_KEY_REPORT_FILE_PATH+"=<report file> "+CocurrentProjectCorrectorLauncher.class.getName()+" <project directory> ...");
			System.exit(1);
		}
		final Properties ctx=System.getProperties();
		final List[] projectResults=new List[args.length];
		final boolean[] failed=new boolean[args.length];
		Thread[] threads=new Thread[args.length];
		for (int i=0; i<args.length; i++) {
			final int index=i;
			final String projectDir=args[i];
			threads[i]=new Thread() {
				public void run() {
					try {
						projectResults[index]=SingleProjectCorrectorLauncher.createProjectCorrector().correct(projectDir, ctx);
					} catch (RuntimeException ex) {
						System.err.println("The correction of the project failed : "+projectDir);
						ex.printStackTrace(System.err);
						failed[index]=true;
						// Other errors than ProjectCorrectionException carry no results.
						projectResults[index]=(ex instanceof ProjectCorrectionException) ? ((ProjectCorrectionException)ex).getComponentElementCorrectionResults() : new ArrayList();
					}
				}
			};
			threads[i].start();
		}
		
		List results=new ArrayList();
		boolean anyFailed=false;
		for (int i=0; i<threads.length; i++) {
			threads[i].join();
			results.addAll(projectResults[i]);
			anyFailed=anyFailed || failed[i];
		}
		new CsvProjectCorrectionReporter().report(results, ctx);
		if (anyFailed) {
			System.exit(1);
		}
	}
}
