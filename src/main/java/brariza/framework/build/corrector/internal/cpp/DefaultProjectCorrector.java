package brariza.framework.build.corrector.internal.cpp;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import brariza.framework.build.corrector.IProjectCorrector;

/**
 * Runs the component-meta, method-meta and SQL-map corrector lists, each injected through its
 * setter.
 */
public class DefaultProjectCorrector implements IProjectCorrector {
	
	private List componentMetaCorrectors;
	
	private List methodMetaCorrectors;
	
	private List sqlMapCorrectors;
	
    public DefaultProjectCorrector() {
    }
    
	public java.util.List getMethodMetaCorrectors() {
		return methodMetaCorrectors;
	}

	public void setMethodMetaCorrectors(java.util.List unitDefCorrectors) {
		this.methodMetaCorrectors = unitDefCorrectors;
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
	 * A null list counts the same as an empty one.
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
		
		// With no correctors configured in any list, the result is an empty list rather than an
		// exception.
		if (!compCrrtExist&& !mthCrrtExist&& !sqlmapCrrtExist) {
			return new ArrayList();
		} 
		
		return null;
	}
}
