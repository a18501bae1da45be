/*
 * Base for filters that wrap another token stream, which must be non-null and is kept as base.
 */
package de.telderen.cssprettifier.filter;

import de.telderen.cssprettifier.TokenStream;

public abstract class AbstractFilter implements TokenStream {

	protected final TokenStream base;

	public AbstractFilter(final TokenStream base) {
		if (base == null)
			throw new IllegalArgumentException("base must not be null!");
		this.base = base;
	}

}
