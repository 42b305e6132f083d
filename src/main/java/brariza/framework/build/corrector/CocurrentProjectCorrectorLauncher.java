package brariza.framework.build.corrector;

/**
 * Command-line entry point that only prints a notice to standard error and runs no corrector.
 */
public class CocurrentProjectCorrectorLauncher {
	public static void main(String[] args) {
		System.err.println("Not Yet Implemented.");
	}
}
