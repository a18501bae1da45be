/*
 * Fixed content means any two plain ColonToken instances compare equal.
 */
package de.telderen.cssprettifier.token;

/**
 * The character ':'.
 */
public class ColonToken extends Token {

	public ColonToken() {
		super(":");
	}

}
