package de.telderen.cssprettifier.token.semantic;

import de.telderen.cssprettifier.token.Token;

/**
 * One selector of a rule.
 */
public class SelectorToken extends Token {

	/**
	 * Content is one selector; commas between selectors are separate tokens.
	 */
	public SelectorToken(final String content) {
		super(content);
	}

}
