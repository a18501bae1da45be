package de.telderen.cssprettifier.token.semantic;

import de.telderen.cssprettifier.token.Token;

/**
 * The property of a declaration.
 */
public class DeclarationPropertyToken extends Token {

	/**
	 * Content is the property name alone; its colon is a separate token.
	 */
	public DeclarationPropertyToken(final String content) {
		super(content);
	}

}
