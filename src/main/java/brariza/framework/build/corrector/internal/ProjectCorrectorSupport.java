package brariza.framework.build.corrector.internal;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;

import brariza.framework.build.corrector.IComponentElementCorrector;
import brariza.framework.build.corrector.ProjectCorrectionException;

/**
 * What the project correctors share: finding the element files under a project directory and
 * running a list of element correctors over them.
 */
public class ProjectCorrectorSupport {
	/**
	 * The component meta file, directly in the project directory.
	 */
	public static final String COMPONENT_META_FILE_NAME="component.xml";

	/**
	 * SQL map files lie at any depth under the project directory.
	 */
	public static final String SQL_MAP_FILE_SUFFIX=".sqlmap.xml";

	/**
	 * Throws IllegalArgumentException when projectDir is not a directory.
	 */
	public static File getProjectDir(String projectDir) {
		File dir=new File(projectDir);
		if (!dir.isDirectory()) {
			throw new IllegalArgumentException("The project path is not a directory : "+projectDir);
		}
		return dir;
	}

	/**
	 * Returns null when the project has no component meta file.
	 */
	public static String findComponentMetaPath(File projectDir) {
		File file=new File(projectDir, COMPONENT_META_FILE_NAME);
		return file.isFile() ? file.getPath() : null;
	}

	/**
	 * The paths of the files at any depth whose names end with suffix, the entries of each
	 * directory visited in name order.
	 */
	public static List findPaths(File dir, String suffix) {
		List paths=new ArrayList();
		File[] files=dir.listFiles();
		if (files==null) {
			return paths;
		}
		Arrays.sort(files);
		for (int i=0; i<files.length; i++) {
			if (files[i].isDirectory()) {
				paths.addAll(findPaths(files[i], suffix));
			} else if (files[i].getName().endsWith(suffix)) {
				paths.add(files[i].getPath());
			}
		}
		return paths;
	}

	/**
	 * Runs every corrector over every element in list order and appends each result to results.
	 * A null corrector list runs nothing. A corrector's RuntimeException stops the run as a
	 * ProjectCorrectionException that carries the results gathered until then.
	 */
	public static void correct(List elementPaths, List correctors, Properties ctx, List results) {
		if (correctors==null) {
			return;
		}
		for (Iterator pathItr=elementPaths.iterator(); pathItr.hasNext(); ) {
			String elementPath=(String)pathItr.next();
			for (Iterator crrtItr=correctors.iterator(); crrtItr.hasNext(); ) {
				IComponentElementCorrector corrector=(IComponentElementCorrector)crrtItr.next();
				try {
					results.add(corrector.correct(elementPath, ctx));
				} catch (RuntimeException ex) {
					throw new ProjectCorrectionException("Correcting the element "+elementPath+" with "+corrector.getName()+" failed.", ex, results);
				}
			}
		}
	}
}
