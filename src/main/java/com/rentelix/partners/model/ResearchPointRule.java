/*
 * Computes a point string for a single Research entry.
 */
package com.rentelix.partners.model;

public interface ResearchPointRule {
	String getResearchPoint(Research research);
}
