/*
 * Runs the single-project and concurrent launchers through their main methods and checks the CSV
 * report they write. Each test sets the report location as a system property before the run. Each
 * project holds an empty component.xml and u.bizunit.xml, so each dummy corrector adds one row.
 */
package brariza.framework.build.corrector;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.List;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import brariza.framework.build.corrector.internal.CsvProjectCorrectionReporter;
import brariza.framework.build.corrector.internal.j2ee.DummyCorrectorForBizUnitMeta;
import brariza.framework.build.corrector.internal.j2ee.DummyCorrectorForThinComponentMeta;

public class LauncherTest {
	@Rule
	public TemporaryFolder folder=new TemporaryFolder();

	@After
	public void clearReportPath() {
		// System properties are shared by the whole JVM, so a path left here would send any later
		// test's report into this test's folder.
		System.clearProperty(CsvProjectCorrectionReporter.CONTEXT_KEY_REPORT_FILE_PATH);
	}

	private File createProject(String name) throws Exception {
		return TestFiles.createProject(folder.newFolder(name), new String[] {"component.xml", "u.bizunit.xml"});
	}

	/**
	 * Only the start of each row is compared, because the date and message come after the version.
	 */
	private static void assertProjectRows(List lines, int firstRow, File projectDir) {
		assertTrue(((String)lines.get(firstRow)).startsWith(new File(projectDir, "component.xml").getPath()+",None,"+DummyCorrectorForThinComponentMeta.class.getName()+",1.0,"));
		assertTrue(((String)lines.get(firstRow+1)).startsWith(new File(projectDir, "u.bizunit.xml").getPath()+",None,"+DummyCorrectorForBizUnitMeta.class.getName()+",1.0,"));
	}

	private File setReportPath() {
		File report=new File(folder.getRoot(), "report.csv");
		System.setProperty(CsvProjectCorrectionReporter.CONTEXT_KEY_REPORT_FILE_PATH, report.getPath());
		return report;
	}

	@Test
	public void singleLauncherReportsEveryElement() throws Exception {
		File report=setReportPath();
		File project=createProject("one");
		SingleProjectCorrectorLauncher.main(new String[] {project.getPath()});
		List lines=TestFiles.readReport(report);
		assertEquals(3, lines.size());
		assertProjectRows(lines, 1, project);
	}

	@Test
	public void concurrentLauncherReportsEveryProjectInOneFile() throws Exception {
		File report=setReportPath();
		File second=createProject("second");
		File first=createProject("first");
		CocurrentProjectCorrectorLauncher.main(new String[] {second.getPath(), first.getPath()});
		List lines=TestFiles.readReport(report);
		// The projects are passed as second then first, yet first's rows come at 1 and 2, because
		// rows are ordered by element path and the first/ paths sort before second/.
		assertEquals(5, lines.size());
		assertProjectRows(lines, 1, first);
		assertProjectRows(lines, 3, second);
	}
}
