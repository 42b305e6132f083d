/*
 * Feeds hand-made results straight to the CSV reporter and reads the written file back. The first
 * test checks the header, the row order and how codes and messages are rendered. The second checks
 * that a null result list or a missing report path is rejected before any file is made.
 */
package brariza.framework.build.corrector.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Properties;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import brariza.framework.build.corrector.IComponentElementCorrectionResult;
import brariza.framework.build.corrector.TestFiles;
import brariza.framework.build.corrector.internal.j2ee.DummyCorrectorForBizUnitMeta;

public class CsvProjectCorrectionReporterTest {
	@Rule
	public TemporaryFolder folder=new TemporaryFolder();

	private static IComponentElementCorrectionResult result(String path, int code, String message) {
		// Every row shares the dummy corrector and the epoch date, so rows differ only in path,
		// code and message.
		return new DefaultComponentElementCorrectionResult(path, new DummyCorrectorForBizUnitMeta(), new Date(0), code, message, null);
	}

	@Test
	public void reportWritesRowsSortedByPathWithCleanedCells() throws Exception {
		List results=new ArrayList();
		results.add(result("p/b.xml", IComponentElementCorrectionResult.RESULT_CORRECTION_SUCCESS, "first of b"));
		// Code 99 is none of the named codes and is expected as N/A, and the message's comma,
		// double quotes and newline would otherwise break the CSV row.
		results.add(result("p/a.xml", 99, "a,b \"q\"\nc"));
		results.add(result("p/b.xml", IComponentElementCorrectionResult.RESULT_CORRECTION_ERROR, "second of b"));
		File report=new File(folder.getRoot(), "report.csv");
		Properties ctx=new Properties();
		ctx.setProperty(CsvProjectCorrectionReporter.CONTEXT_KEY_REPORT_FILE_PATH, report.getPath());

		new CsvProjectCorrectionReporter().report(results, ctx);

		List lines=TestFiles.readReport(report);
		assertEquals(4, lines.size());
		assertEquals("Element Path,Result Code,Corrector Name,Corrector Ver,Date,Result Message", lines.get(0));
		// The date is formatted in the local time zone, so the expected text holds on any machine.
		String date=new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(0));
		String corrector=DummyCorrectorForBizUnitMeta.class.getName()+",1.0,"+date+",";
		assertEquals("p/a.xml,N/A,"+corrector+"a b 'q' c", lines.get(1));
		// The two p/b.xml rows keep the order they were added in.
		assertEquals("p/b.xml,Success,"+corrector+"first of b", lines.get(2));
		assertEquals("p/b.xml,Error,"+corrector+"second of b", lines.get(3));
	}

	@Test
	public void reportWithoutResultsOrPathThrowsAndWritesNoFile() {
		File report=new File(folder.getRoot(), "report.csv");
		Properties ctx=new Properties();
		ctx.setProperty(CsvProjectCorrectionReporter.CONTEXT_KEY_REPORT_FILE_PATH, report.getPath());
		List results=new ArrayList();
		results.add(result("p/a.xml", IComponentElementCorrectionResult.RESULT_NO_CORRECTION, "none"));
		Properties[] ctxs={ctx, new Properties()};
		// Pairs a good path with a null list, then an empty context with a good list.
		List[] resultLists={null, results};
		for (int i=0; i<ctxs.length; i++) {
			try {
				new CsvProjectCorrectionReporter().report(resultLists[i], ctxs[i]);
				fail("IllegalArgumentException expected");
			} catch (IllegalArgumentException expected) {
			}
		}
		assertFalse(report.exists());
	}
}
