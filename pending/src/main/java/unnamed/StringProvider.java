/*
 * Supplies SaltSource's string through the javax Provider interface, throwing if it is null.
 */
package unnamed;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StringProvider implements Provider{

	public static String provideString(){
		return Preconditions.checkNotNull(SaltSource.provide());
	}

	@Override
	public String get(){
		return provideString();
	}
}
