/*
 * Turns raw lexer tokens into semantic tokens: at-rule headers, selectors split at commas, and
 * declarations split into property, colon, value and semicolon. The constructor reads the whole
 * base stream and runs a state machine over it. This fills the output list, which next then
 * empties from the front. The states track whether the input is between rules, in an at-rule
 * header, in a selector or in a declaration block. Each section collects in tmp until its
 * terminating token arrives and is then converted.
 */
package de.telderen.cssprettifier.filter;

import de.telderen.cssprettifier.TokenStream;
import de.telderen.cssprettifier.token.AtKeywordToken;
import de.telderen.cssprettifier.token.ColonToken;
import de.telderen.cssprettifier.token.CommaToken;
import de.telderen.cssprettifier.token.CommentToken;
import de.telderen.cssprettifier.token.LeftCurlyBracketToken;
import de.telderen.cssprettifier.token.RightCurlyBracketToken;
import de.telderen.cssprettifier.token.SemicolonToken;
import de.telderen.cssprettifier.token.Token;
import de.telderen.cssprettifier.token.WhitespaceToken;
import de.telderen.cssprettifier.token.semantic.AtToken;
import de.telderen.cssprettifier.token.semantic.DeclarationColonToken;
import de.telderen.cssprettifier.token.semantic.DeclarationPropertyToken;
import de.telderen.cssprettifier.token.semantic.DeclarationSemicolonToken;
import de.telderen.cssprettifier.token.semantic.DeclarationValueToken;
import de.telderen.cssprettifier.token.semantic.SelectorCommaToken;
import de.telderen.cssprettifier.token.semantic.SelectorToken;
import de.telderen.cssprettifier.util.TokenStreamHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class PreprocessFilter extends AbstractFilter {

	/**
	 * At-rules whose blocks contain declarations rather than nested rules, matched in lower case.
	 */
	private static final List<String> DECLARATION_BLOCK_AT_RULES = Arrays.asList("@font-face", "@page");

	private final List<Token> input;
	private final List<Token> output = new ArrayList<Token>();

	public PreprocessFilter(final TokenStream base) {
		super(base);
		this.input = TokenStreamHelper.toList(base);
		preprocess();
	}

	private void preprocess() {
		State state = State.INITIAL;
		List<Token> tmp = new ArrayList<Token>();

		for (final Token t : input) {
			// Only INITIAL drops whitespace, so whitespace inside headers, selectors and blocks
			// reaches the processing methods.
			if (t instanceof WhitespaceToken && state.ignoreWhitespace())
				continue;

			if (state == State.INITIAL) {
				if (t instanceof AtKeywordToken) {
					state = State.AT_KEYWORD;
					tmp.clear();
					tmp.add(t);
				} else if (t instanceof RightCurlyBracketToken) {
					output.add(t);
				} else if (t instanceof CommentToken) {
					((CommentToken) t).setInline(false);
					// Comments between rules are marked non-inline, so the indentation filter puts
					// a blank line after them.
					output.add(t);
				} else {
					state = State.SELECTOR;
					tmp.clear();
					tmp.add(t);
				}
			} else if (state == State.AT_KEYWORD) {
				// After '{' the block of @font-face or @page holds declarations; in other at-rule
				// blocks the state returns to INITIAL, so their rules are parsed as ordinary selectors.
				if (t instanceof SemicolonToken
						|| t instanceof LeftCurlyBracketToken) {
					// tmp.get(0) is the at-keyword that opened this state, so tmp is never empty
					// here. For example, '@FONT-FACE' lowercases to a listed name and leads into
					// DECLARATION.
					final boolean declarationBlock = t instanceof LeftCurlyBracketToken
							&& DECLARATION_BLOCK_AT_RULES.contains(tmp.get(0).getContent()
									.toLowerCase(Locale.ROOT));
					processAtRule(tmp);
					tmp.clear();
					output.add(t);
					state = declarationBlock ? State.DECLARATION : State.INITIAL;
				} else {
					tmp.add(t);
				}
			} else if (state == State.SELECTOR) {
				if (t instanceof LeftCurlyBracketToken) {
					processSelector(tmp);
					tmp.clear();
					output.add(t);
					state = State.DECLARATION;
				} else {
					tmp.add(t);
				}
			} else if (state == State.DECLARATION) {
				if (t instanceof RightCurlyBracketToken) {
					processDeclaration(tmp);
					tmp.clear();
					output.add(t);
					state = State.INITIAL;
				} else {
					tmp.add(t);
				}
			}
		}

		// Input that ends inside an unfinished section is emitted as its raw tokens.
		if (tmp.size() > 0)
			output.addAll(tmp);
	}

	/**
	 * Joins the header tokens into one AtToken, with each whitespace token turned into a single
	 * space and the ends trimmed.
	 */
	private void processAtRule(final List<Token> tokens) {
		final List<Token> tmp = new ArrayList<Token>();
		for (final Token t : tokens) {
			if (t instanceof WhitespaceToken) {
				tmp.add(new WhitespaceToken(" "));
			} else {
				tmp.add(t);
			}
		}
		String content = TokenStreamHelper.listToString(tmp);
		content = content.trim();

		output.add(new AtToken(content));
	}

	/**
	 * Emits one SelectorToken per comma-separated part, with a SelectorCommaToken after each part
	 * that a comma follows. An empty part is dropped together with its comma, so 'a,,b' yields a,
	 * comma, b.
	 */
	private void processSelector(final List<Token> tokens) {
		final List<Token> tmp = new ArrayList<Token>();
		for (final Token t : tokens) {
			if (t instanceof CommaToken) {
				String selector = TokenStreamHelper.listToString(tmp);
				selector = selector.trim();

				if (!selector.equals("")) {
					output.add(new SelectorToken(selector));
					output.add(new SelectorCommaToken());
				}
				tmp.clear();
			} else if (t instanceof WhitespaceToken) {
				tmp.add(new WhitespaceToken(" "));
			} else {
				tmp.add(t);
			}
		}
		String selector = TokenStreamHelper.listToString(tmp);
		selector = selector.trim();

		if (!selector.equals("")) {
			output.add(new SelectorToken(selector));
		}
	}

	/**
	 * Splits a block body into declarations. Text up to a colon becomes the trimmed property. Text
	 * up to a semicolon becomes the value, with each whitespace token turned into one space and
	 * the ends trimmed. For example, 'color : red blue ;' yields property 'color' and value 'red
	 * blue'.
	 */
	private void processDeclaration(final List<Token> tokens) {
		final List<Token> tmp = new ArrayList<Token>();
		// Here DECLARATION means between declarations: whitespace and stray semicolons are skipped
		// and comments pass straight through.
		State state = State.DECLARATION;
		for (final Token t : tokens) {
			if (state == State.DECLARATION_PROPERTY) {
				if (t instanceof ColonToken) {
					String property = TokenStreamHelper.listToString(tmp);
					property = property.trim();
					output.add(new DeclarationPropertyToken(property));
					output.add(new DeclarationColonToken());
					tmp.clear();
					state = State.DECLARATION_VALUE;
				} else {
					tmp.add(t);
				}
			} else if (state == State.DECLARATION_VALUE) {
				if (t instanceof SemicolonToken) {
					String value = TokenStreamHelper.listToString(tmp);
					value = value.trim();
					output.add(new DeclarationValueToken(value));
					output.add(new DeclarationSemicolonToken());
					tmp.clear();
					state = State.DECLARATION;
				} else if (t instanceof WhitespaceToken) {
					tmp.add(new WhitespaceToken(" "));
				} else {
					tmp.add(t);
				}
			} else {
				if (t instanceof WhitespaceToken || t instanceof SemicolonToken) {
					continue;
				}
				if (t instanceof CommentToken) {
					output.add(t);
				} else {
					state = State.DECLARATION_PROPERTY;
					tmp.add(t);
				}
			}
		}

		// last declaration without a closing semicolon
		if (state == State.DECLARATION_VALUE) {
			String value = TokenStreamHelper.listToString(tmp);
			value = value.trim();
			output.add(new DeclarationValueToken(value));
			// A semicolon is added so that the last declaration reaches later filters in the same
			// shape as the others.
			output.add(new DeclarationSemicolonToken());
			tmp.clear();
		} else if (tmp.size() > 0) {
			// A property with no colon before the block end is emitted as its raw tokens.
			output.addAll(tmp);
			tmp.clear();
		}
	}

	private enum State {
		INITIAL(true),
		AT_KEYWORD,
		SELECTOR,
		DECLARATION,
		DECLARATION_PROPERTY,
		DECLARATION_VALUE;

		private boolean ignoreWhitespace;

		private State(final boolean ignoreWhitespace) {
			this.ignoreWhitespace = ignoreWhitespace;
		}

		private State() {
			this(false);
		}

		public boolean ignoreWhitespace() {
			return this.ignoreWhitespace;
		}
	}

	@Override
	public Token next() {
		// Returns the prepared tokens in order, then null on every later call.
		if (output.size() > 0)
			return output.remove(0);
		return null;
	}

}
