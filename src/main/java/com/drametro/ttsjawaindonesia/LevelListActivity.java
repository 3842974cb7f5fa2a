/*
 * Lists the level pages in a vertical list, each labelled with its level range, such as "1 - 20".
 * Pages up to the one holding the highest unlocked level show as unlocked. onCreate sets pageCount
 * from the maximum level and builds the items. onResume recounts the unlocked pages and replaces
 * those entries, relying on pageCount, totalLevels, items and levelAdapter from onCreate.
 */
package com.drametro.ttsjawaindonesia;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.support.LevelInfo;
import app.ui.support.SettingsPrefs;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

public class LevelListActivity extends AppCompatActivity {

    public ArrayList<LevelInfo> items;
    public Integer selectIcon, totalLevels, pageCount;
    public RecyclerView recyclerView;
    public LinearLayoutManager linearLayoutManager;
    public LevelAdapter levelAdapter;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_level_list);

        selectIcon = SettingsPrefs.getColorSelectIcon(this);
        totalLevels = SettingsPrefs.getMaxLevel();

        int levelTotal = SettingsPrefs.getLevelTotal(this);
        Integer startIndex;
        Integer endIndex;
        pageCount = 12;
        int pageSize = 20;
        // unlocked pages, rounded up to whole pages
        int lastPageSize = levelTotal - (levelTotal/pageSize*pageSize);
        // A levelTotal of 45 gives 45/20 = 2 full pages plus a remainder of 5, so 3 pages; a
        // levelTotal of 40 gives exactly 2.
        int unlockedPageCount = levelTotal/pageSize;
        if(lastPageSize != 0)
            unlockedPageCount += 1;
        // The same rounding is applied to the maximum level, so 250 levels give 12 full pages plus
        // a partial one, 13 in all.
        int maxLastPageSize = totalLevels - (totalLevels/pageSize*pageSize);
        int maxPageCount = totalLevels/pageSize;
        if(maxLastPageSize == 0)
            pageCount = maxPageCount;
        else
            pageCount = maxPageCount + 1;

        items = new ArrayList<>();
        for(int i = 1; i<=pageCount; i++){
            startIndex = pageSize*(i-1) + 1;
            endIndex = pageSize * i;
            // The last page's label is clamped, so with 250 levels it reads "241 - 250".
            if(endIndex > totalLevels) endIndex = totalLevels;
            // The page number i is passed as the second LevelInfo argument for unlocked pages;
            // locked pages pass 0.
            if(i <= unlockedPageCount)
                items.add(new LevelInfo(startIndex.toString() + " - " + endIndex.toString(), i, 0, 1, selectIcon, 0, selectIcon, selectIcon));
            else
                items.add(new LevelInfo(startIndex.toString() + " - " + endIndex.toString(), 0, selectIcon, selectIcon, selectIcon));
        }

        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setHasFixedSize(true);
        linearLayoutManager = new LinearLayoutManager();
        levelAdapter = new LevelAdapter(items);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(levelAdapter);
        levelAdapter.onItemClickListener = new LevelListClickListener(this);
    }

    @Override
    public final void onResume() {
        super.onResume();

        int levelTotal = SettingsPrefs.getLevelTotal(this);
        Integer startIndex;
        Integer endIndex;
        int pageSize = 20;
        int lastPageSize = levelTotal - (levelTotal/pageSize*pageSize);
        int unlockedPageCount = levelTotal/pageSize;
        if(lastPageSize != 0)
            unlockedPageCount += 1;

        // Entries are only ever switched to unlocked here; nothing in this method turns a page
        // back to locked.
        for(int i = 1;i<=pageCount;i++){
            startIndex = pageSize*(i-1) + 1;
            endIndex = pageSize * i;
            if(endIndex > totalLevels) endIndex = totalLevels;

            if(i <= unlockedPageCount){
            items.set(i - 1, new LevelInfo(startIndex.toString() + " - " + endIndex.toString(), i, 0, 1, selectIcon, 0, selectIcon, selectIcon));
            levelAdapter.notifyItemChanged(i - 1);
            }
        }
    }
}
