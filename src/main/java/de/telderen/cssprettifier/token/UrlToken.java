package de.telderen.cssprettifier.token;

/**
 * A url(...), so that the characters inside it split nothing.
 */
public class UrlToken extends Token {

	/**
	 * The whole url(...) is one token, so ';' or '{' inside splits nothing.
	 */
	public UrlToken(final String content) {
		super(content);
	}

}
