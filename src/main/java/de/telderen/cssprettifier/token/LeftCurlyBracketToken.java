/*
 * Fixed content means any two plain LeftCurlyBracketToken instances compare equal.
 */
package de.telderen.cssprettifier.token;

/**
 * The character '{'.
 */
public class LeftCurlyBracketToken extends Token {

	public LeftCurlyBracketToken() {
		super("{");
	}

}
