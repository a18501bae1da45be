/*
 * Inserts whitespace tokens around structural tokens so that each selector, declaration and
 * closing brace starts on its own line, indented by block depth. Extra tokens for one input token
 * wait in the shared list and are returned before the base is read again.
 */
package de.telderen.cssprettifier.filter;

import de.telderen.cssprettifier.TokenStream;
import de.telderen.cssprettifier.token.CommentToken;
import de.telderen.cssprettifier.token.LeftCurlyBracketToken;
import de.telderen.cssprettifier.token.RightCurlyBracketToken;
import de.telderen.cssprettifier.token.Token;
import de.telderen.cssprettifier.token.WhitespaceToken;
import de.telderen.cssprettifier.token.semantic.DeclarationColonToken;
import de.telderen.cssprettifier.token.semantic.DeclarationPropertyToken;
import de.telderen.cssprettifier.token.semantic.DeclarationSemicolonToken;
import de.telderen.cssprettifier.token.semantic.SelectorCommaToken;
import de.telderen.cssprettifier.token.semantic.SelectorToken;

import java.util.ArrayList;
import java.util.List;

public class IndentationFilter extends AbstractFilter {

	private String indentation = "  ";
	/**
	 * Block depth: raised after each opening brace and lowered before a closing brace is indented,
	 * never below zero.
	 */
	private int level = 0;
	private final List<Token> token = new ArrayList<Token>();

	public IndentationFilter(final TokenStream base, final String indentation) {
		super(base);
		this.indentation = indentation;
	}

	@Override
	public Token next() {
		if (token.size() > 0)
			return token.remove(0);

		final Token t = base.next();
		if (t instanceof LeftCurlyBracketToken) {
			incLevel();
			token.add(t);
			token.add(new WhitespaceToken("\n"));
			return new WhitespaceToken(" ");
		}

		if (t instanceof RightCurlyBracketToken) {
			token.add(t);
			token.add(new WhitespaceToken("\n\n"));
			// Lowering first puts the closing brace at its selector's indentation; a blank line
			// follows.
			decLevel();
			return new WhitespaceToken(getIndentation(level));
		}

		if (t instanceof SelectorToken) {
			token.add(t);
			return new WhitespaceToken(getIndentation(level));
		}

		if (t instanceof SelectorCommaToken) {
			token.add(new WhitespaceToken("\n"));
			return t;
		}

		if (t instanceof DeclarationPropertyToken) {
			token.add(t);
			return new WhitespaceToken(getIndentation(level));
		}

		if (t instanceof DeclarationColonToken) {
			token.add(new WhitespaceToken(" "));
			return t;
		}

		if (t instanceof DeclarationSemicolonToken) {
			// Reads ahead by calling this method recursively. The queue is empty here, so the
			// result plus anything it queued is the whole lookahead, and the result is put back in
			// front.
			final Token lookahead = this.next();
			token.add(0, lookahead);

			// If the next piece is a comment, its indentation is replaced by one space so it stays
			// on the declaration's line; otherwise a newline separates them.
			if (token.size() > 2 && token.get(1) instanceof CommentToken) {
				token.remove(0);
				token.add(0, new WhitespaceToken(" "));
			} else {
				token.add(0, new WhitespaceToken("\n"));
			}

			return t;
		}

		if (t instanceof CommentToken) {
			token.add(t);
			token.add(new WhitespaceToken("\n"));

			if (!((CommentToken) t).isInline()) {
				token.add(new WhitespaceToken("\n"));
			}

			return new WhitespaceToken(getIndentation(level));
		}

		return t;
	}

	private void incLevel() {
		level++;
	}

	private void decLevel() {
		if (level > 0)
			level--;
	}

	/**
	 * Repeats the unit l times, for example level 2 with two spaces gives four spaces. A null unit
	 * or a level below one gives an empty string.
	 */
	private String getIndentation(final int l) {
		if (indentation == null || l < 1)
			return "";

		final StringBuilder sb = new StringBuilder();
		for (int i = 0; i < l; i++) {
			sb.append(indentation);
		}

		return sb.toString();
	}

}
