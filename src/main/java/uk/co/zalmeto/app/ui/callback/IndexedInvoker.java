/*
 * Kotlin no-argument function that holds an index and, when invoked, passes it to an IndexResolver
 * and returns the resolver's Unit.
 */
package uk.co.zalmeto.app.ui.callback;

import kotlin.Unit;

public final class IndexedInvoker implements kotlin.jvm.functions.Function0<Unit> {
	final IndexResolver resolver;
	final int index;

	public IndexedInvoker(IndexResolver resolver, int index) {
		this.resolver = resolver;
		this.index = index;
	}

	@Override
	public Unit invoke() {
		return resolver.resolve(index);
	}

	public interface IndexResolver {
		Unit resolve(int index);
	}
}
