/*
 * Formats a CSS string by chaining a lexer and three filters into one token stream, then turning
 * that stream back into text. A null indentation gives output with no indentation.
 */
package de.telderen.cssprettifier;

import de.telderen.cssprettifier.filter.AlphabeticalOrderFilter;
import de.telderen.cssprettifier.filter.IndentationFilter;
import de.telderen.cssprettifier.filter.PreprocessFilter;
import de.telderen.cssprettifier.util.TokenStreamHelper;

import java.io.StringReader;

public class CssPrettifier {

	private static final String DEFAULT_INDENTATION = "  ";

	private String indentation = DEFAULT_INDENTATION;

	/**
	 * Renders CSS in pretty formatted CSS.
	 * 
	 * @param css
	 * @return pretty formatted css
	 */
	public String prettyPrint(String css) {
		final TokenStream stream = getTokenStream(css);
		return TokenStreamHelper.toString(stream);
	}

	private TokenStream getTokenStream(final String css) {
		// Order matters: the later filters react only to the selector and declaration tokens that
		// the preprocess filter creates.
		TokenStream stream = new Lexer(new StringReader(css));
		stream = new PreprocessFilter(stream);
		stream = new AlphabeticalOrderFilter(stream);
		stream = new IndentationFilter(stream, indentation);
		return stream;
	}

	public void setIndentation(String indentation) {
		this.indentation = indentation;
	}

}
