/*
 * Scope annotation, kept in class files but not readable by reflection at run time, that lets a
 * component cache a binding once.
 */
package uk.co.elnotix.healthystadia.scopes;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.CLASS)
public @interface ApplicationScope {
}
