package de.telderen.cssprettifier.token.semantic;

import de.telderen.cssprettifier.token.Token;

/**
 * The semicolon that ends a declaration.
 */
public class DeclarationSemicolonToken extends Token {

	/**
	 * Unequal to a plain SemicolonToken despite the same ";" content.
	 */
	public DeclarationSemicolonToken() {
		super(";");
	}

}
