package uk.co.elnotix.healthystadia.mvp_base;

/**
 * Should be extended by all models
 */
public class BaseModel {
}
