/*
 * Fixed content means any two plain CommaToken instances compare equal.
 */
package de.telderen.cssprettifier.token;

/**
 * The character ','.
 */
public class CommaToken extends Token {

	public CommaToken() {
		super(",");
	}

}
