package de.telderen.cssprettifier;

import de.telderen.cssprettifier.token.AtKeywordToken;
import de.telderen.cssprettifier.token.ColonToken;
import de.telderen.cssprettifier.token.CommaToken;
import de.telderen.cssprettifier.token.CommentToken;
import de.telderen.cssprettifier.token.DelimToken;
import de.telderen.cssprettifier.token.LeftCurlyBracketToken;
import de.telderen.cssprettifier.token.RightCurlyBracketToken;
import de.telderen.cssprettifier.token.SemicolonToken;
import de.telderen.cssprettifier.token.StringToken;
import de.telderen.cssprettifier.token.Token;
import de.telderen.cssprettifier.token.UrlToken;
import de.telderen.cssprettifier.token.WhitespaceToken;

import java.io.IOException;
import java.io.UncheckedIOException;

/**
 * Splits CSS into raw tokens. No text is dropped: the contents of all tokens joined give back
 * the input.
 */
%%

%class Lexer
%public
%implements TokenStream
%type Token
%unicode

%{
	/**
	 * Returns the next {@link Token}, or null at the end of the input.
	 * 
	 * @return the next {@link Token}
	 */
	public Token next() {
		try {
			return yylex();
		} catch (final IOException e) {
			throw new UncheckedIOException(e);
		}
	}
%}

Whitespace = [ \t\r\n\f]+
Comment = "/*" ~"*/"
Escape = \\ [^]
String = \" ([^\"\\] | {Escape})* \" | \' ([^\'\\] | {Escape})* \'
Url = [uU][rR][lL] "(" ([^)\"\'\\] | {Escape} | {String})* ")"
AtKeyword = "@" [-_a-zA-Z0-9]+

%%

{Whitespace}	{ return new WhitespaceToken(yytext()); }
{Comment}	{ return new CommentToken(yytext()); }
{String}	{ return new StringToken(yytext()); }
{Url}	{ return new UrlToken(yytext()); }
{AtKeyword}	{ return new AtKeywordToken(yytext()); }
":"	{ return new ColonToken(); }
";"	{ return new SemicolonToken(); }
","	{ return new CommaToken(); }
"{"	{ return new LeftCurlyBracketToken(); }
"}"	{ return new RightCurlyBracketToken(); }
[^]	{ return new DelimToken(yytext()); }
