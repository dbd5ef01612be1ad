/*
 * Qualifier annotation that tells apart injected bindings of one type.
 */
package uk.co.elnotix.healthystadia.network;

import javax.inject.Qualifier;

@Qualifier
public @interface BaseUrl {}
