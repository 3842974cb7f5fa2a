/*
 * Builds a grid for one page of 20 levels, where the 1-based page number comes from the KEY_INDEX
 * extra. onCreate works out the page's level range and marks levels up to the saved level total as
 * unlocked. It reads solved ids and scores from GameDbHelper into arrays indexed relative to the
 * page, then wraps each level in a LevelInfo for a LevelAdapter. onResume repeats the database
 * reads and replaces the unlocked items in place. It relies on startIndex, endIndex, pageSize,
 * items and levelAdapter having been set by onCreate.
 */
package com.drametro.ttsjawaindonesia;

import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.support.GameDbHelper;
import app.ui.support.LevelInfo;
import app.ui.support.SettingsPrefs;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

public class LevelItemActivity extends AppCompatActivity {

    public ArrayList<LevelInfo> items;
    /**
     * currentPage is the 1-based page being shown, and pageOffset is the number of levels on the
     * pages before it.
     */
    public Integer currentPage = 1,
            selectIcon, totalLevels, startIndex, endIndex, pageSize, pageOffset = 0,
            textSelectIcon, backgroundRes;
    public RecyclerView recyclerView;
    public GridLayoutManager layoutManager;
    public LevelAdapter levelAdapter;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_level_item);

        Intent intent = getIntent();
        currentPage = intent.getIntExtra("KEY_INDEX", 1);

        selectIcon = SettingsPrefs.getColorSelectIcon(this);
        textSelectIcon = SettingsPrefs.getColorTextSelectIcon(this);

        SharedPreferences pref = getSharedPreferences("Data", MODE_PRIVATE);
        int indexColor = pref.getInt("index_color", 1);

        // Stored indexes 1 to 6 all pick the same drawable; any other value falls back to a color
        // resource.
        switch(indexColor) {
            case 1 :
                backgroundRes = R.drawable.word_select_right;
                break;
            case 2:
                backgroundRes = R.drawable.word_select_right;
                break;
            case 3:
                backgroundRes = R.drawable.word_select_right;
                break;
            case 4:
                backgroundRes = R.drawable.word_select_right;
                break;
            case 5:
                backgroundRes = R.drawable.word_select_right;
                break;
            case 6:
                backgroundRes = R.drawable.word_select_right;
                break;
            default:
                backgroundRes = R.color.colorStatus1;
                break;
        }

        totalLevels = SettingsPrefs.getMaxLevel();
        startIndex = 1;
        endIndex = 50;
        pageSize = 20;
        // Page 3 gives levels 41 to 60; with a maximum of 55 levels, endIndex is then clamped to
        // 55.
        startIndex = pageSize * (currentPage-1) + 1;
        endIndex = pageSize * currentPage;
        if(endIndex > totalLevels) endIndex = totalLevels;

        // level_total is clamped to endIndex so the unlock loop and the item check below stay
        // inside this page.
        int level_total = SettingsPrefs.getLevelTotal(this);
        if(level_total > endIndex)
            level_total = endIndex;
        // Slots are indexed by i - pageOffset, which runs from 1 to pageSize, so slot 0 is never
        // used; on page 3, level 41 lands in slot 1 and level 60 in slot 20.
        Integer[] solved = new Integer[pageSize+1];
        Integer[] unlock = new Integer[pageSize+1];

        pageOffset = 0;
        if(currentPage > 1){
            pageOffset = pageSize*(currentPage-1);
        }

        // Every level on the page starts as unsolved, but only unlocked levels get an unlock slot
        // of 0. Later slots stay null and are never read, because those levels use the locked
        // LevelInfo constructor. If level_total is below startIndex, the unlock loop does not run
        // at all.
        for(int i = startIndex; i <= endIndex; i++){
            solved[i - pageOffset] = 0;
        }
        for(int i = startIndex; i <= level_total; i++){
            unlock[i - pageOffset] = 0;
        }

        GameDbHelper db;
        Cursor res;
        db = new GameDbHelper(this);
        // Each history row's first column is a level id, stored as its own value, so a nonzero
        // slot means solved. Ids index the page array directly, so they must fall inside
        // startIndex..endIndex.
        res = db.queryHistoryRange(startIndex.toString(), endIndex.toString());
        if(res.getCount() != 0) {
            while (res.moveToNext())
            {
                String id = res.getString(0);
                solved[Integer.parseInt(id) - pageOffset] = Integer.parseInt(id);
            }
        }
        res.close();

        // Game rows give an id and a score, and the score goes into that level's unlock slot.
        res = db.queryGameRange(startIndex.toString(), endIndex.toString());
        if(res.getCount() != 0) {
            while (res.moveToNext())
            {
                String id = res.getString(0);
                String score = res.getString(1);
                unlock[Integer.parseInt(id) - pageOffset] = Integer.parseInt(score);
            }
        }
        res.close();
        db.close();

        items = new ArrayList<>();
        // Unlocked levels get the eight-argument LevelInfo with their number, score and solved
        // value; locked levels get the five-argument form with 0.
        for(int i = startIndex; i<=endIndex; i++){
            if(i <= level_total)
                items.add(new LevelInfo(Integer.toString(i), i, unlock[i - pageOffset], 1, selectIcon, solved[i - pageOffset], textSelectIcon, backgroundRes));
            else
                items.add(new LevelInfo(Integer.toString(i), 0, selectIcon, textSelectIcon, backgroundRes));
        }

        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setHasFixedSize(true);
        layoutManager = new GridLayoutManager();
        levelAdapter = new LevelAdapter(items);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(levelAdapter);
        // The listener is given this activity.
        levelAdapter.onItemClickListener = new LevelItemClickListener(this);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Only selectIcon is reread here; textSelectIcon and backgroundRes keep their onCreate
        // values.
        selectIcon = SettingsPrefs.getColorSelectIcon(this);
        int level_total = SettingsPrefs.getLevelTotal(this);
        if(level_total > endIndex)
            level_total = endIndex;
        // The arrays are rebuilt from scratch with the same page-relative indexing as in onCreate.
        final Integer[] solved = new Integer[pageSize+1];
        final Integer[] unlock = new Integer[pageSize+1];

        pageOffset = 0;
        if(currentPage > 1){
            pageOffset = pageSize*(currentPage-1);
        }

        for(int i = startIndex; i <= level_total; i++){
            unlock[i - pageOffset] = 0;
        }
        for(int i = startIndex; i <= endIndex; i++){
            solved[i - pageOffset] = 0;
        }

        GameDbHelper db;
        Cursor res;
        db = new GameDbHelper(this);
        res = db.queryHistoryRange(startIndex.toString(), endIndex.toString());
        if(res.getCount() != 0) {
            while (res.moveToNext())
            {
                String id = res.getString(0);
                solved[Integer.parseInt(id) - pageOffset] = Integer.parseInt(id);
            }
        }
        res.close();

        res = db.queryGameRange(startIndex.toString(), endIndex.toString());
        if(res.getCount() != 0) {
            while (res.moveToNext())
            {
                String id = res.getString(0);
                String score = res.getString(1);
                unlock[Integer.parseInt(id) - pageOffset] = Integer.parseInt(score);
            }
        }
        res.close();
        db.close();

        // List positions are 0-based while slots are 1-based, hence the extra -1. Levels unlocked
        // since onCreate get replaced too; levels that are still locked keep their onCreate item.
        for(int i = startIndex; i<=endIndex; i++){
            if(i <= level_total){
                items.set(i - pageOffset - 1, new LevelInfo(Integer.toString(i), i, unlock[i - pageOffset], 1, selectIcon, solved[i - pageOffset], textSelectIcon, backgroundRes));
                levelAdapter.notifyItemChanged(i - pageOffset - 1);
            }
        }
    }
}
