/*
 * Fixed content means any two plain SemicolonToken instances compare equal.
 */
package de.telderen.cssprettifier.token;

/**
 * The character ';'.
 */
public class SemicolonToken extends Token {

	public SemicolonToken() {
		super(";");
	}

}
