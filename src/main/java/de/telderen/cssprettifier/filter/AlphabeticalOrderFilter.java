/*
 * Sorts the declarations inside each rule block by property name, ignoring vendor prefixes. When a
 * selector token arrives, next returns it at once. Before that, it reads ahead through the opening
 * brace and the whole block, sorts the declarations and queues the result in the shared list.
 * Later calls drain that list before reading the base stream again. Tokens outside rule blocks
 * pass through unchanged.
 */
package de.telderen.cssprettifier.filter;

import de.telderen.cssprettifier.TokenStream;
import de.telderen.cssprettifier.token.LeftCurlyBracketToken;
import de.telderen.cssprettifier.token.RightCurlyBracketToken;
import de.telderen.cssprettifier.token.Token;
import de.telderen.cssprettifier.token.semantic.DeclarationPropertyToken;
import de.telderen.cssprettifier.token.semantic.SelectorToken;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

public class AlphabeticalOrderFilter extends AbstractFilter {

	/**
	 * Tokens already read from the base and waiting to be returned, in output order.
	 */
	private final List<Token> token = new ArrayList<Token>();

	public AlphabeticalOrderFilter(final TokenStream base) {
		super(base);
	}

	@Override
	public Token next() {
		if (token.size() > 0)
			return token.remove(0);

		final Token t = base.next();
		if (t instanceof SelectorToken) {
			// Selector commas, further selectors and the opening brace are queued unsorted.
			Token skip = base.next();
			while (skip != null && !(skip instanceof LeftCurlyBracketToken)) {
				token.add(skip);
				skip = base.next();
			}
			if (skip != null)
				token.add(skip);

			List<Token> declarationToken = new ArrayList<Token>();
			Token next = base.next();
			// A block ends at the first closing brace, or at the end of the stream (null).
			while (next != null && !(next instanceof RightCurlyBracketToken)) {
				declarationToken.add(next);
				next = base.next();
			}

			declarationToken = sort(declarationToken);

			token.addAll(declarationToken);
			if (next != null)
				token.add(next);

			return t;
		}

		return t;
	}

	/**
	 * Splits the block into groups, each a property token followed by the tokens up to the next
	 * property. It then writes the groups in comparator order, behind any tokens that came before
	 * the first property.
	 */
	private List<Token> sort(List<Token> declarationToken) {
		final Set<DeclarationPropertyToken> properties = new TreeSet<DeclarationPropertyToken>(
				new PropertyComparator());
		final Map<Token, List<List<Token>>> declarations = new HashMap<Token, List<List<Token>>>();
		final List<Token> ordered = new ArrayList<Token>();
		DeclarationPropertyToken currentProperty = null;
		List<Token> tmp = new ArrayList<Token>();
		for (final Token t : declarationToken) {
			if (t instanceof DeclarationPropertyToken) {
				// A new property closes the group collected for the previous one.
				if (currentProperty != null) {
					List<List<Token>> entriesForProperty = declarations
							.get(currentProperty);
					if (entriesForProperty == null) {
						entriesForProperty = new ArrayList<List<Token>>();
						declarations.put(currentProperty, entriesForProperty);
					}
					entriesForProperty.add(tmp);
				}
				currentProperty = (DeclarationPropertyToken) t;
				properties.add(currentProperty);
				tmp = new ArrayList<Token>();
			} else if (currentProperty == null) {
				// Tokens before the first property keep their place ahead of the sorted groups.
				ordered.add(t);
			} else {
				tmp.add(t);
			}
		}
		// The last group has no following property to close it, so it is stored here.
		if (tmp.size() > 0 && currentProperty != null) {
			List<List<Token>> entriesForProperty = declarations
					.get(currentProperty);
			if (entriesForProperty == null) {
				entriesForProperty = new ArrayList<List<Token>>();
				declarations.put(currentProperty, entriesForProperty);
			}
			entriesForProperty.add(tmp);
		}

		for (final DeclarationPropertyToken property : properties) {
			final List<List<Token>> entriesForProperty = declarations
					.get(property);
			for (final List<Token> tokens : entriesForProperty) {
				ordered.add(new DeclarationPropertyToken(property.getContent()));
				if (tokens != null) {
					ordered.addAll(tokens);
				}
			}
		}

		return ordered;
	}

	/**
	 * Orders by property name with any listed vendor prefix removed; names that are equal after
	 * stripping fall back to the full names. For example, -moz-border-radius and border-radius
	 * both strip to border-radius, and '-' sorts before 'b', so the prefixed form comes first.
	 * -webkit-animation sorts before color because animation does.
	 */
	private static final class PropertyComparator implements
			Comparator<DeclarationPropertyToken> {

		private static final List<String> VENDOR_PREFIXES = Arrays.asList(
				"-ms-", "-mso-", "-moz-", "-o-", "-xv-", "-atsc-", "-wap-",
				"-khtml-", "-webkit-", "-prince-", "-ah-", "-hp-", "-ro-",
				"-rim-", "-tc-");

		/**
		 * Removes at most one prefix, the first in list order that the name starts with.
		 */
		private String stripVendorPrefix(final String property) {
			for (final String prefix : VENDOR_PREFIXES) {
				if (property.startsWith(prefix)) {
					return property.replaceFirst(prefix, "");
				}
			}

			return property;
		}

		@Override
		public int compare(final DeclarationPropertyToken aToken,
				final DeclarationPropertyToken bToken) {
			final String a = aToken.getContent();
			final String b = bToken.getContent();
			final String aWithoutPrefix = stripVendorPrefix(a);
			final String bWithoutPrefix = stripVendorPrefix(b);

			if (aWithoutPrefix.equals(bWithoutPrefix)) {
				return a.compareTo(b);
			}

			return aWithoutPrefix.compareTo(bWithoutPrefix);
		}

	}

}
