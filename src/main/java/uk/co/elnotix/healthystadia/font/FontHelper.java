/*
 * Loads typefaces from the app's assets at fonts/<family directory>/<variant file> and caches each
 * one by its asset path. getTypeface builds the path from the two enums, creates the Typeface on
 * first request and returns the cached one after that. getTypefaceSpan wraps that result in a
 * CustomTypefaceSpan for styling text.
 */
package uk.co.elnotix.healthystadia.font;

import android.content.Context;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.text.style.TypefaceSpan;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class FontHelper {
    private Context context;

    /**
     * Keyed by full asset path. It grows by one entry for each distinct path and nothing in this
     * class removes entries.
     */
    private Map<String, Typeface> typefaceMap = new HashMap<>();

    public FontHelper(Context context){
        this.context = context;
    }

    public Typeface getTypeface(FontName fontName, FontVariant fontVariant) {
        String fontPath = getFontPath(fontName, fontVariant);
        // For example, PF_BEAU_SANS_PRO with BOLD gives fonts/PFBeauSansPro/Bold.ttf. The first
        // call creates the Typeface from assets and later calls read it from the map.
        if (!typefaceMap.containsKey(fontPath)) {
            typefaceMap.put(fontPath, Typeface.createFromAsset(context.getAssets(), fontPath));
        }
        return typefaceMap.get(fontPath);
    }

    public TypefaceSpan getTypefaceSpan(FontName fontName, FontVariant fontVariant) {
        return new CustomTypefaceSpan(getTypeface(fontName, fontVariant));
    }

    private String getFontPath(@NonNull FontName fontName, @NonNull FontVariant fontVariant) {
        String fontsFolder = "fonts/";

        String fontDirectory = getFontDirectory(fontName);
        String fontVariantFilename = getFontVariantFilename(fontVariant);
        // Returns null when either enum value has no case in the switches below.
        if (fontDirectory == null || fontVariantFilename == null) return null;

        // Joins folder, directory and filename directly; the directory string supplies its own
        // trailing slash.
        return String.format(Locale.UK, "%s%s%s", fontsFolder, fontDirectory, fontVariantFilename);
    }

    private String getFontDirectory(FontName fontName) {
        String directory = null;
        switch (fontName){
            case PF_BEAU_SANS_PRO:
                directory = "PFBeauSansPro/";
                break;
        }
        return directory;
    }

    private String getFontVariantFilename(FontVariant fontVariant) {
        String filename = null;
        switch (fontVariant){
            case BOLD:
                filename = "Bold.ttf";
                break;
            case SEMI_BOLD:
                filename = "SemiBold.ttf";
                break;
            case REGULAR:
                filename = "Regular.ttf";
                break;
            case LIGHT:
                filename = "Light.ttf";
                break;
        }
        return filename;
    }
}
