/*
 * Handles taps on the level rows shown by LevelItemActivity, reading the tapped entry from
 * activity.items. An entry whose unlocked value is 1 starts GameActivity with its startId under
 * "KEY_LEVEL", and any other value shows a "Level terkunci" toast.
 */
package com.drametro.ttsjawaindonesia;

import android.content.Intent;
import android.widget.Toast;

public final class LevelItemClickListener implements LevelAdapter.OnItemClickListener {

    public final LevelItemActivity activity;

    public LevelItemClickListener(LevelItemActivity context) {
        this.activity = context;
    }

    @Override
    public final void onItemClick(int position) {
        Integer levelClick = (activity.items.get(position).startId);
        Integer levelUnlocked = activity.items.get(position).unlocked;

        // Rebinds the tapped row in both branches, locked or not.
        activity.levelAdapter.notifyItemChanged(position);

        if (levelUnlocked == 1){
            Intent intent = new Intent(activity, GameActivity.class);
            intent.putExtra("KEY_LEVEL", levelClick);
            activity.startActivity(intent);
        } else {
            Toast.makeText(activity.getApplicationContext(),"Level terkunci",Toast.LENGTH_SHORT).show();
        }

    }
}
