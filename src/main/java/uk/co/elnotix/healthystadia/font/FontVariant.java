/*
 * Weights of a font family, each mapped by FontHelper to a .ttf filename.
 */
package uk.co.elnotix.healthystadia.font;

public enum FontVariant {
    BOLD, LIGHT, REGULAR, SEMI_BOLD
}
