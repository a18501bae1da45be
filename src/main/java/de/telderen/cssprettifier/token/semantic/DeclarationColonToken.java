package de.telderen.cssprettifier.token.semantic;

import de.telderen.cssprettifier.token.Token;

/**
 * The colon between a property and its value.
 */
public class DeclarationColonToken extends Token {

	/**
	 * Unequal to a plain ColonToken despite the same ":" content.
	 */
	public DeclarationColonToken() {
		super(":");
	}

}
