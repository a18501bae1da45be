package de.telderen.cssprettifier.token;

/**
 * A run of whitespace.
 */
public class WhitespaceToken extends Token {

	/**
	 * Equal only to another run with exactly the same characters.
	 */
	public WhitespaceToken(final String content) {
		super(content);
	}

}
