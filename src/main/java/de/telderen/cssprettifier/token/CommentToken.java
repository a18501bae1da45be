package de.telderen.cssprettifier.token;

/**
 * A comment, delimiters included. It is inline by default; comments outside any block are not.
 */
public class CommentToken extends Token {

	/**
	 * Defaults to true, so a comment outside any block must be set false explicitly.
	 */
	private boolean inline = true;

	public CommentToken(final String content) {
		super(content);
	}

	/**
	 * Tells whether the comment stands inside a block.
	 * 
	 * @return true if inline
	 */
	public boolean isInline() {
		return inline;
	}

	/**
	 * Marks the comment as inline or not.
	 * 
	 * @param inline
	 */
	public void setInline(final boolean inline) {
		this.inline = inline;
	}

}
