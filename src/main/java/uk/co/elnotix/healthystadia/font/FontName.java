/*
 * Font families that FontHelper maps to an asset directory.
 */
package uk.co.elnotix.healthystadia.font;

public enum FontName {
    PF_BEAU_SANS_PRO
}
