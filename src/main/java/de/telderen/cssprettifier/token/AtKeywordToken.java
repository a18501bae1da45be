package de.telderen.cssprettifier.token;

/**
 * An at-keyword such as "@media".
 */
public class AtKeywordToken extends Token {

	public AtKeywordToken(final String content) {
		super(content);
	}

}
