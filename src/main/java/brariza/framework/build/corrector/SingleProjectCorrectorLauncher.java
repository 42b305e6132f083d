package brariza.framework.build.corrector;

public class SingleProjectCorrectorLauncher {
	public static void main(String[] args) {

	}
}
