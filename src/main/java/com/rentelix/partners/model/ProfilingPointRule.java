/*
 * Computes point strings for a Profiling entry, with cookie, Facebook-auth and Google-auth
 * variants.
 */
package com.rentelix.partners.model;

public interface ProfilingPointRule {
	String getProfilingPoint(Profiling profiling);
	String getCookieProfilingPoint(Profiling profiling);
	String getFacebookAuthProfilingPoint(Profiling profiling);
	String getGoogleAuthProfilingPoint(Profiling profiling);
}
