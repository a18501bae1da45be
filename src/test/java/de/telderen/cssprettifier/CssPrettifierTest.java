/*
 * Pins down CssPrettifier's exact output: each test feeds raw CSS in and compares whole strings,
 * so spacing, newlines and the blank line after each closing brace all matter.
 */
package de.telderen.cssprettifier;

import static org.junit.Assert.assertEquals;

import de.telderen.cssprettifier.filter.AlphabeticalOrderFilter;

import org.junit.Test;

public class CssPrettifierTest {

	private static String pretty(final String css) {
		return new CssPrettifier().prettyPrint(css);
	}

	@Test
	public void laysOutPlainRule() {
		// Default layout puts each selector on its own line and indents declarations by two
		// spaces.
		assertEquals("h1,\nh2 {\n  color: red;\n  margin: 0;\n}\n\n",
				pretty(" h1 ,h2{ color :  red;margin:0; }"));
	}

	@Test
	public void dropsEmptySelectorParts() {
		assertEquals("h1,\nh2 {\n}\n\n", pretty("h1,,h2{}"));
	}

	@Test
	public void addsMissingLastSemicolon() {
		assertEquals("a {\n  color: red;\n}\n\n", pretty("a{color:red}"));
	}

	@Test
	public void keepsStringsAndUrlsWhole() {
		// Semicolons and braces inside url(...) or strings must not split the value; extra spaces
		// shrink to one.
		assertEquals("a {\n  background: url(x;y{}) \"a;b{}\";\n}\n\n",
				pretty("a{background:url(x;y{})   \"a;b{}\"}"));
	}

	@Test
	public void sortsDeclarations() {
		assertEquals("a {\n  margin: 0;\n  z-index: 1;\n}\n\n", pretty("a{z-index:1;margin:0}"));
	}

	@Test
	public void sortsVendorPrefixesBesidePlainName() {
		assertEquals("a {\n  -moz-box-sizing: a;\n  -webkit-box-sizing: a;\n  box-sizing: a;\n  color: red;\n}\n\n",
				pretty("a{box-sizing:a;color:red;-webkit-box-sizing:a;-moz-box-sizing:a}"));
	}

	@Test
	public void keepsRepeatedPropertyInOrder() {
		// Equal property names must keep their source order when declarations are sorted.
		assertEquals("a {\n  color: red;\n  color: blue;\n}\n\n", pretty("a{color:red;color:blue}"));
	}

	@Test
	public void keepsCommentBeforeFirstProperty() {
		assertEquals("a {\n  /* note */\n  color: red;\n}\n\n", pretty("a { /* note */ color: red }"));
	}

	@Test
	public void keepsUnfinishedBlock() {
		// A block without its closing brace comes back unformatted after the opening line.
		assertEquals("a {\ncolor:red", pretty("a{color:red"));
	}

	@Test
	public void indentsMediaBlock() {
		// A rule nested in @media gets a second indent level and keeps its blank line inside the
		// block.
		assertEquals("@media screen {\n  a {\n    top: 0;\n  }\n\n}\n\n",
				pretty("@media  screen{a{top:0}}"));
	}

	@Test
	public void laysOutFontFaceDeclarations() {
		assertEquals("@font-face {\n  font-family: x;\n}\n\na {\n  top: 0;\n}\n\n",
				pretty("@font-face{font-family:x}a{top:0}"));
	}

	@Test
	public void laysOutComments() {
		assertEquals("/* top */\n\na {\n  top: 0; /* after */\n  z-index: 1;\n}\n\n",
				pretty("/* top */a{top:0; /* after */ z-index:1}"));
	}

	@Test
	public void usesCustomAndNullIndentation() {
		final CssPrettifier prettifier = new CssPrettifier();
		prettifier.setIndentation("\t");
		assertEquals("a {\n\ttop: 0;\n}\n\n", prettifier.prettyPrint("a{top:0}"));
		// The same instance is reused, and null is expected to mean no indentation at all.
		prettifier.setIndentation(null);
		assertEquals("a {\ntop: 0;\n}\n\n", prettifier.prettyPrint("a{top:0}"));
	}

	@Test(expected = IllegalArgumentException.class)
	public void filterRejectsNullBase() {
		new AlphabeticalOrderFilter(null);
	}

}
