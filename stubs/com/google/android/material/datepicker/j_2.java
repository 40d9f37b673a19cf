// Stand-in for material MaterialCalendar (obfuscated j): its month list j0 (BackgroundTask 10 scrolls it).
package com.google.android.material.datepicker;

import androidx.recyclerview.widget.RecyclerView;

public class j_2 {

    public RecyclerView j0;
}
