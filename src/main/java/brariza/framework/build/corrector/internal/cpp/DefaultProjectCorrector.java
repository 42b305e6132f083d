/*
 * Corrects the elements of one project directory in three steps: its single component meta file,
 * then every method meta file, then every SQL map file, found by file suffix. Corrector lists are
 * set through the setters before correct is called. Each step passes its paths and correctors to
 * ProjectCorrectorSupport.correct, which appends to one shared results list, so the list keeps the
 * step order.
 */
package brariza.framework.build.corrector.internal.cpp;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Properties;

import brariza.framework.build.corrector.IProjectCorrector;
import brariza.framework.build.corrector.internal.ProjectCorrectorSupport;

public class DefaultProjectCorrector implements IProjectCorrector {
	/**
	 * Method meta files lie at any depth under the project directory.
	 */
	public static final String METHOD_META_FILE_SUFFIX=".method.xml";
	
	/**
	 * Run on the one component meta path found, if any.
	 */
	private List componentMetaCorrectors;
	
	/**
	 * Run on every path ending in METHOD_META_FILE_SUFFIX.
	 */
	private List methodMetaCorrectors;
	
	/**
	 * Run on every path ending in ProjectCorrectorSupport.SQL_MAP_FILE_SUFFIX.
	 */
	private List sqlMapCorrectors;
	
    public DefaultProjectCorrector() {
    }
    
	public java.util.List getMethodMetaCorrectors() {
		return methodMetaCorrectors;
	}

	public void setMethodMetaCorrectors(java.util.List methodMetaCorrectors) {
		this.methodMetaCorrectors = methodMetaCorrectors;
	}

	public java.util.List getComponentMetaCorrectors() {
		return componentMetaCorrectors;
	}
	
	
	public void setComponentMetaCorrectors(java.util.List componentMetaCorrectors) {
		this.componentMetaCorrectors = componentMetaCorrectors;
	}
	public java.util.List getSqlMapCorrectors() {
		return sqlMapCorrectors;
	}
	
	public void setSqlMapCorrectors(java.util.List sqlMapCorrectors) {
		this.sqlMapCorrectors = sqlMapCorrectors;
	}

	/**
	 * A null list counts the same as an empty one. The component meta is corrected first, then the
	 * method metas, then the SQL maps.
	 */
	public List correct(String projectDir, Properties ctx) {
		boolean compCrrtExist =true;
		boolean mthCrrtExist =true;
		boolean sqlmapCrrtExist =true;
		
		if (componentMetaCorrectors==null || componentMetaCorrectors.isEmpty()) {
			compCrrtExist =false;
		}
		
		if (methodMetaCorrectors==null || methodMetaCorrectors.isEmpty()) {
			mthCrrtExist =false;
		} 
		
		if (sqlMapCorrectors==null || sqlMapCorrectors.isEmpty()) {
			sqlmapCrrtExist=false;
		} 
		
		// With no correctors at all, an empty list is returned without resolving the project
		// directory.
		if (!compCrrtExist&& !mthCrrtExist&& !sqlmapCrrtExist) {
			return new ArrayList();
		} 
		
		File dir=ProjectCorrectorSupport.getProjectDir(projectDir);
		String compMetaPath=ProjectCorrectorSupport.findComponentMetaPath(dir);
		List results=new ArrayList();
		// When no component meta path is found (null), only that step is skipped; the later steps
		// still run.
		if (compMetaPath!=null) {
			ProjectCorrectorSupport.correct(Collections.singletonList(compMetaPath), componentMetaCorrectors, ctx, results);
		}
		// The path search for a step runs only when that step has correctors.
		if (mthCrrtExist) {
			ProjectCorrectorSupport.correct(ProjectCorrectorSupport.findPaths(dir, METHOD_META_FILE_SUFFIX), methodMetaCorrectors, ctx, results);
		}
		if (sqlmapCrrtExist) {
			ProjectCorrectorSupport.correct(ProjectCorrectorSupport.findPaths(dir, ProjectCorrectorSupport.SQL_MAP_FILE_SUFFIX), sqlMapCorrectors, ctx, results);
		}
		return results;
	}
}
