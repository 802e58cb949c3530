// Stand-in for MPAndroidChart v3.0.3 (com.github.mikephil.charting.utils.EntryXComparator).
package com.github.mikephil.charting.utils;

import com.github.mikephil.charting.data.Entry;

import java.util.Comparator;

public class EntryXComparator implements Comparator<Entry> {

    @Override
    public int compare(Entry entry1, Entry entry2) {
        // Unlike the library, which compares by subtracting, Float.compare puts -0f before 0f.
        return Float.compare(entry1.getX(), entry2.getX());
    }
}
