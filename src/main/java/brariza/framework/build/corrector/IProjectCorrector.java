/*
 * Corrects one project directory and returns its element correction results.
 */
package brariza.framework.build.corrector;

import java.util.List;
import java.util.Properties;

public interface IProjectCorrector {
		
	public List correct(String realPath, Properties ctx);
}
