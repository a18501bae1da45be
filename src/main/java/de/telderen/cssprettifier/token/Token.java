package de.telderen.cssprettifier.token;

/**
 * Base class of every token. Its content is its source text; two tokens of the same class
 * with the same content are equal.
 */
public abstract class Token {

	private final String content;

	public Token(final String content) {
		// Content must not be null, because equals and hashCode dereference it.
		this.content = content;
	}

	/**
	 * Returns the text this token stands for.
	 * 
	 * @return the content
	 */
	public String getContent() {
		return content;
	}

	@Override
	public boolean equals(final Object o) {
		// Comparing classes keeps equal text apart, e.g. ColonToken and DeclarationColonToken,
		// both ":".
		return o != null && o.getClass() == getClass()
				&& content.equals(((Token) o).content);
	}

	@Override
	public int hashCode() {
		// The class is mixed in so that hashCode agrees with equals.
		return getClass().hashCode() * 31 + content.hashCode();
	}

}
