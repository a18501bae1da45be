package de.telderen.cssprettifier;

import de.telderen.cssprettifier.token.Token;

public interface TokenStream {

	/**
	 * Returns the next {@link Token} in line.
	 * 
	 * @return the next {@link Token}
	 */
	public Token next();

}
