package de.telderen.cssprettifier.util;

import de.telderen.cssprettifier.TokenStream;
import de.telderen.cssprettifier.token.Token;

import java.util.ArrayList;
import java.util.List;

/**
 * Static helpers that collect or join the tokens of a stream.
 */
public class TokenStreamHelper {

	/**
	 * Reads a stream up to its end, the first null.
	 * 
	 * @param stream
	 * @return the tokens in order
	 */
	public static List<Token> toList(final TokenStream stream) {
		final List<Token> tokens = new ArrayList<Token>();
		Token t = stream.next();
		// The first null ends the read, so null never enters the list.
		while (t != null) {
			tokens.add(t);
			t = stream.next();
		}
		return tokens;
	}

	/**
	 * Joins the contents of the tokens in order.
	 * 
	 * @param tokens
	 * @return the joined text
	 */
	public static String listToString(final List<Token> tokens) {
		// An empty list yields an empty string.
		final StringBuilder sb = new StringBuilder();
		for (final Token t : tokens) {
			sb.append(t.getContent());
		}
		return sb.toString();
	}

	/**
	 * Joins the contents of a whole stream.
	 * 
	 * @param stream
	 * @return the joined text
	 */
	public static String toString(final TokenStream stream) {
		return listToString(toList(stream));
	}

}
