/*
 * Orders text images by the position that DivTextImages.imagePosition computes for each one, given
 * the settings' text length and the expression resolver.
 */
package app.common;

import app.compare.Comparisons;

import com.yandex.div2.DivText;

import java.util.Comparator;

public final class ImageComparator<T> implements Comparator {
    public final DivTextImages owner;
    public final ScreenMonitor settings;
    public final com.yandex.div.json.expressions.c_2 resolver;

    public ImageComparator(DivTextImages owner, ScreenMonitor settings, com.yandex.div.json.expressions.c_2 resolver) {
        this.owner = owner;
        this.settings = settings;
        this.resolver = resolver;
    }

    @Override
    public int compare(Object a, Object b) {
        DivText.Image imageA = (DivText.Image) a;
        ScreenMonitor settings = this.settings;
        // Throws NullPointerException here if owner is null.
        owner.getClass();
        int textLength = settings.textLength;
        com.yandex.div.json.expressions.c_2 resolver = this.resolver;
        return Comparisons.compareValues(DivTextImages.imagePosition(textLength, imageA, resolver),
                DivTextImages.imagePosition(textLength, (DivText.Image) b, resolver));
    }
}
