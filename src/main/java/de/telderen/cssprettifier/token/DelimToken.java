package de.telderen.cssprettifier.token;

/**
 * Any other single character.
 */
public class DelimToken extends Token {

	/**
	 * Content is the single character it was read from.
	 */
	public DelimToken(final String content) {
		super(content);
	}

}
