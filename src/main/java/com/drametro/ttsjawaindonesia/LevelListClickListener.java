/*
 * Handles taps on the package rows shown by LevelListActivity. Only an entry whose unlocked value
 * is exactly 1 opens LevelItemActivity, passing its startId under "KEY_INDEX". Any other value
 * shows a "Paket Soal Terkunci" toast. Unlike LevelItemClickListener, this class does not notify
 * the adapter.
 */
package com.drametro.ttsjawaindonesia;

import android.content.Intent;
import android.widget.Toast;

public final class LevelListClickListener implements LevelAdapter.OnItemClickListener {

    public final LevelListActivity activity;

    public LevelListClickListener(LevelListActivity context) {
        this.activity = context;
    }

    @Override
    public final void onItemClick(int position) {
        Integer soal_level = activity.items.get(position).startId;
        Integer is_levelunlocked = activity.items.get(position).unlocked;
        if (is_levelunlocked == 1){
            Intent intent = new Intent(activity, LevelItemActivity.class);
            intent.putExtra("KEY_INDEX", soal_level);
            activity.startActivity(intent);
        } else {
            Toast.makeText(activity.getApplicationContext(),"Paket Soal Terkunci",Toast.LENGTH_SHORT).show();
        }


    }
}
