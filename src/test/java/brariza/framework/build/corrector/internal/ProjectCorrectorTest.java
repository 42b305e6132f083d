/*
 * Builds a small project tree in a temporary folder and runs the two project correctors on it with
 * dummy element correctors. The tests check which files each kind of corrector sees and in what
 * order. assertResults compares the returned results one by one with the expected paths and exact
 * corrector classes, and expects the no-correction code from each. A corrector that fails partway
 * shows how a run stops, and a folder that was never created shows the path check.
 */
package brariza.framework.build.corrector.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import brariza.framework.build.corrector.IComponentElementCorrectionResult;
import brariza.framework.build.corrector.IComponentElementCorrector;
import brariza.framework.build.corrector.ProjectCorrectionException;
import brariza.framework.build.corrector.TestFiles;
import brariza.framework.build.corrector.internal.cpp.DefaultProjectCorrector;
import brariza.framework.build.corrector.internal.j2ee.BizUnitMetaSeparatedProjectCorrector;
import brariza.framework.build.corrector.internal.j2ee.DummyCorrectorForBizUnitMeta;
import brariza.framework.build.corrector.internal.j2ee.DummyCorrectorForThinComponentMeta;

public class ProjectCorrectorTest {
	@Rule
	public TemporaryFolder folder=new TemporaryFolder();

	private static void assertResults(File root, String[] relativePaths, Class[] correctorClasses, List results) {
		assertEquals(relativePaths.length, results.size());
		for (int i=0; i<relativePaths.length; i++) {
			IComponentElementCorrectionResult result=(IComponentElementCorrectionResult)results.get(i);
			assertEquals(new File(root, relativePaths[i]).getPath(), result.getComponentElementPath());
			// assertSame on the class rejects subclasses, so the anonymous corrector in the
			// failure test is matched by its own getClass().
			assertSame(correctorClasses[i], result.getCorrector().getClass());
			assertEquals(IComponentElementCorrectionResult.RESULT_NO_CORRECTION, result.getResultCode());
		}
	}

	private File createJ2eeProject() throws Exception {
		// notes.txt matches no suffix, and q.sqlmap.xml is not read by the j2ee corrector, so
		// neither gives a result in that run.
		return TestFiles.createProject(folder.getRoot(), new String[] {"component.xml", "z.bizunit.xml", "a/b.bizunit.xml", "q.sqlmap.xml", "notes.txt"});
	}

	@Test
	public void correctRunsTheCorrectorsOfEachKindInOrder() throws Exception {
		File root=createJ2eeProject();
		BizUnitMetaSeparatedProjectCorrector j2ee=new BizUnitMetaSeparatedProjectCorrector();
		j2ee.setComponentMetaCorrectors(Arrays.asList(new Object[] {new DummyCorrectorForThinComponentMeta()}));
		j2ee.setBizUnitMetaCorrectors(Arrays.asList(new Object[] {new DummyCorrectorForBizUnitMeta()}));
		// Component meta comes first, then the bizunit files. a/b.bizunit.xml comes before
		// z.bizunit.xml because directory entries are visited in name order and "a" sorts before
		// "z".
		assertResults(root, new String[] {"component.xml", "a/b.bizunit.xml", "z.bizunit.xml"},
				new Class[] {DummyCorrectorForThinComponentMeta.class, DummyCorrectorForBizUnitMeta.class, DummyCorrectorForBizUnitMeta.class},
				j2ee.correct(root.getPath(), new Properties()));

		TestFiles.createProject(root, new String[] {"m.method.xml", "a/n.method.xml"});
		DefaultProjectCorrector cpp=new DefaultProjectCorrector();
		cpp.setMethodMetaCorrectors(Arrays.asList(new Object[] {new DummyCorrectorForBizUnitMeta()}));
		cpp.setSqlMapCorrectors(Arrays.asList(new Object[] {new DummyCorrectorForThinComponentMeta()}));
		cpp.setComponentMetaCorrectors(new ArrayList());
		// The method files join the same tree. The cpp run expects the method files first, with
		// a/n before m by name, then q.sqlmap.xml. The empty component meta list gives
		// component.xml no result, and the bizunit files are never touched.
		assertResults(root, new String[] {"a/n.method.xml", "m.method.xml", "q.sqlmap.xml"},
				new Class[] {DummyCorrectorForBizUnitMeta.class, DummyCorrectorForBizUnitMeta.class, DummyCorrectorForThinComponentMeta.class},
				cpp.correct(root.getPath(), new Properties()));
	}

	@Test
	public void failingCorrectorStopsWithTheResultsGatheredSoFar() throws Exception {
		File root=createJ2eeProject();
		final IllegalStateException cause=new IllegalStateException("broken element");
		IComponentElementCorrector failsOnSecond=new DummyCorrectorForBizUnitMeta() {
			// Counts the calls on this instance. With no component meta correctors set, call 1 is
			// a/b.bizunit.xml and call 2 is z.bizunit.xml, which throws.
			private int calls;
			public IComponentElementCorrectionResult correct(String componentElementPath, Properties ctx) {
				if (++calls==2) {
					throw cause;
				}
				return super.correct(componentElementPath, ctx);
			}
		};
		BizUnitMetaSeparatedProjectCorrector j2ee=new BizUnitMetaSeparatedProjectCorrector();
		j2ee.setBizUnitMetaCorrectors(Arrays.asList(new Object[] {failsOnSecond}));
		try {
			j2ee.correct(root.getPath(), new Properties());
			fail("ProjectCorrectionException expected");
		} catch (ProjectCorrectionException ex) {
			assertSame(cause, ex.getCause());
			assertTrue(ex.getMessage().indexOf(new File(root, "z.bizunit.xml").getPath())>=0);
			assertTrue(ex.getMessage().indexOf(failsOnSecond.getName())>=0);
			// Only the first element's result was gathered before the throw, and it carries the
			// anonymous subclass.
			assertResults(root, new String[] {"a/b.bizunit.xml"}, new Class[] {failsOnSecond.getClass()}, ex.getComponentElementCorrectionResults());
		}
	}

	@Test(expected=IllegalArgumentException.class)
	public void correctRejectsAPathThatIsNotADirectory() throws Exception {
		DefaultProjectCorrector cpp=new DefaultProjectCorrector();
		cpp.setSqlMapCorrectors(Arrays.asList(new Object[] {new DummyCorrectorForThinComponentMeta()}));
		// The "missing" folder is never created, so the path is not a directory.
		cpp.correct(new File(folder.getRoot(), "missing").getPath(), new Properties());
	}
}
