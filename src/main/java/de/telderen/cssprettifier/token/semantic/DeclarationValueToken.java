package de.telderen.cssprettifier.token.semantic;

import de.telderen.cssprettifier.token.Token;

/**
 * The value of a declaration.
 */
public class DeclarationValueToken extends Token {

	/**
	 * Content is the value alone; its semicolon is a separate token.
	 */
	public DeclarationValueToken(final String content) {
		super(content);
	}

}
