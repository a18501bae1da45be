/*
 * Fixed content means any two plain RightCurlyBracketToken instances compare equal.
 */
package de.telderen.cssprettifier.token;

/**
 * The character '}'.
 */
public class RightCurlyBracketToken extends Token {

	public RightCurlyBracketToken() {
		super("}");
	}

}
