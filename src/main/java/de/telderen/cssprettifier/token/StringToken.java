package de.telderen.cssprettifier.token;

/**
 * A quoted string, quotes included.
 */
public class StringToken extends Token {

	/**
	 * Content keeps its quotes, so joined output reproduces the string.
	 */
	public StringToken(final String content) {
		super(content);
	}

}
