package de.telderen.cssprettifier.token.semantic;

import de.telderen.cssprettifier.token.Token;

/**
 * An at-rule's prelude, such as "@media screen".
 */
public class AtToken extends Token {

	/**
	 * Content is the whole prelude text, not just the keyword.
	 */
	public AtToken(final String content) {
		super(content);
	}

}
