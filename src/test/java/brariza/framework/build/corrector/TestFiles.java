package brariza.framework.build.corrector;

import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.util.List;

import brariza.framework.build.corrector.internal.CsvProjectCorrectionReporter;

/**
 * Makes project files and reads reports back for the tests.
 */
public class TestFiles {
	/**
	 * Creates the empty files named relative to root, with their folders, and returns root.
	 */
	public static File createProject(File root, String[] relativePaths) throws IOException {
		for (int i=0; i<relativePaths.length; i++) {
			File file=new File(root, relativePaths[i]);
			file.getParentFile().mkdirs();
			file.createNewFile();
		}
		return root;
	}

	public static List readReport(File report) throws IOException {
		return Files.readAllLines(report.toPath(), Charset.forName(CsvProjectCorrectionReporter.REPORT_FILE_ENCODING_DEFAULT));
	}
}
