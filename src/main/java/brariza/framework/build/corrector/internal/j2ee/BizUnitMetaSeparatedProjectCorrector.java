/*
 * Corrects the elements of one project directory whose biz-unit metas are kept in separate files.
 * The three kinds of element are its single component meta file, every biz-unit meta file and
 * every SQL map file. Corrector lists are set through the setters before correct is called. All
 * paths are looked up first, and then each group is passed with its correctors to
 * ProjectCorrectorSupport.correct, which appends to one shared results list in that order.
 */
package brariza.framework.build.corrector.internal.j2ee;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Properties;

import brariza.framework.build.corrector.IProjectCorrector;
import brariza.framework.build.corrector.internal.ProjectCorrectorSupport;

public class BizUnitMetaSeparatedProjectCorrector implements IProjectCorrector {
	/**
	 * Biz-unit meta files lie at any depth under the project directory.
	 */
	public static final String BIZ_UNIT_META_FILE_SUFFIX=".bizunit.xml";
	
	/**
	 * Run on the one component meta path found, if any.
	 */
	private List componentMetaCorrectors;
	
	/**
	 * Run on every path ending in BIZ_UNIT_META_FILE_SUFFIX.
	 */
	private List bizUnitMetaCorrectors;
	
	/**
	 * Run on every path ending in ProjectCorrectorSupport.SQL_MAP_FILE_SUFFIX.
	 */
	private List sqlMapCorrectors;
	
    public BizUnitMetaSeparatedProjectCorrector(){
    }
    
	public java.util.List getBizUnitMetaCorrectors() {
		return bizUnitMetaCorrectors;
	}

	public void setBizUnitMetaCorrectors(java.util.List bizUnitMetaCorrectors) {
		this.bizUnitMetaCorrectors = bizUnitMetaCorrectors;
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
	 * A corrector list that is null or empty is treated as absent. The component meta is corrected
	 * first, then the biz-unit metas, then the SQL maps.
	 */
	public List correct(String projectDir, Properties ctx) {
		String compMetaPath=null;
		
		List bizUnitMetaPaths=null;
		
		List sqlMapPaths=null;
		
		boolean compCrrtExist =true;
		boolean bizUnitCrrtExist =true;
		boolean sqlmapCrrtExist =true;
		
		if (componentMetaCorrectors==null || componentMetaCorrectors.isEmpty()) {
			compCrrtExist =false;
		}
		
		if (bizUnitMetaCorrectors==null || bizUnitMetaCorrectors.isEmpty()) {
			bizUnitCrrtExist =false;
		} 
		
		if (sqlMapCorrectors==null || sqlMapCorrectors.isEmpty()) {
			sqlmapCrrtExist=false;
		} 
		
		// With no correctors at all, an empty list is returned without resolving the project
		// directory.
		if (!compCrrtExist&& !bizUnitCrrtExist&& !sqlmapCrrtExist) {
			return new ArrayList();
		} 
		
		File dir=ProjectCorrectorSupport.getProjectDir(projectDir);
		compMetaPath=ProjectCorrectorSupport.findComponentMetaPath(dir);
		// A step with no correctors gets an empty path list instead of a search, so its correct
		// call below receives no paths.
		bizUnitMetaPaths=bizUnitCrrtExist ? ProjectCorrectorSupport.findPaths(dir, BIZ_UNIT_META_FILE_SUFFIX) : Collections.EMPTY_LIST;
		sqlMapPaths=sqlmapCrrtExist ? ProjectCorrectorSupport.findPaths(dir, ProjectCorrectorSupport.SQL_MAP_FILE_SUFFIX) : Collections.EMPTY_LIST;
		
		List results=new ArrayList();
		// When no component meta path is found (null), only that step is skipped.
		if (compMetaPath!=null) {
			ProjectCorrectorSupport.correct(Collections.singletonList(compMetaPath), componentMetaCorrectors, ctx, results);
		}
		// Called even without biz-unit correctors, relying on the empty path list chosen above.
		ProjectCorrectorSupport.correct(bizUnitMetaPaths, bizUnitMetaCorrectors, ctx, results);
		ProjectCorrectorSupport.correct(sqlMapPaths, sqlMapCorrectors, ctx, results);
		return results;
	}
}
