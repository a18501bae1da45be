/*
 * Reads the file named by the first argument as UTF-8, prettifies it and prints the result as is.
 */
import de.telderen.cssprettifier.CssPrettifier;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * Prints a CSS file pretty formatted: PrettyPrint FILE [INDENT]
 */
public class PrettyPrint {

	public static void main(final String[] args) throws Exception {
		final CssPrettifier prettifier = new CssPrettifier();
		// A second argument replaces the prettifier's indentation string; otherwise its default
		// stays.
		if (args.length > 1)
			prettifier.setIndentation(args[1]);
		final byte[] css = Files.readAllBytes(Paths.get(args[0]));
		System.out.print(prettifier.prettyPrint(new String(css, StandardCharsets.UTF_8)));
	}

}
