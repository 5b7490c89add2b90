import java.io.File;
import java.io.InputStream;

import org.daldaren.editors.internal.SystemFile;
import org.eclipse.core.runtime.CoreException;

/**
 * Shows each file named on the command line through a SystemFile: its name, extension, full path,
 * location URI and contents, then the refusal of a write.
 */
public class ShowSystemFile {

	public static void main(String[] args) throws Exception {
		for (String path : args) {
			// No workspace runs outside Eclipse; SystemFile only hands it back.
			SystemFile file = new SystemFile(new File(path), null);
			System.out.println("name:      " + file.getName());
			System.out.println("extension: " + file.getFileExtension());
			System.out.println("full path: " + file.getFullPath());
			System.out.println("location:  " + file.getLocationURI());
			try (InputStream in = file.getContents()) {
				System.out.write(in.readAllBytes());
				System.out.flush();
			} catch (CoreException e) {
				System.out.println("refused:   " + e.getStatus().getMessage());
			}
			System.out.println();
		}
		if (args.length > 0) {
			SystemFile file = new SystemFile(new File(args[0]), null);
			try {
				file.setContents(InputStream.nullInputStream(), true, false, null);
			} catch (CoreException e) {
				System.out.println("setContents refused: " + e.getStatus().getMessage());
			}
		}
	}
}
