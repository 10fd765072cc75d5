/*
 * Declares one callback through which an implementer is told which BaseFragment is currently
 * selected.
 */
package com.mellatia.yaoyaole;

public interface BackHandledInterface {

	public abstract void setSelectedFragment(BaseFragment selectedFragment);

	}
