package de.telderen.cssprettifier.token.semantic;

import de.telderen.cssprettifier.token.Token;

/**
 * The comma between two selectors.
 */
public class SelectorCommaToken extends Token {

	/**
	 * Unequal to a plain CommaToken despite the same "," content.
	 */
	public SelectorCommaToken() {
		super(",");
	}

}
