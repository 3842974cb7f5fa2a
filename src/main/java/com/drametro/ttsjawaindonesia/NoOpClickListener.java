/*
 * Dialog button listener whose onClick does nothing, so that button only dismisses.
 */
package com.drametro.ttsjawaindonesia;

import android.content.DialogInterface;

public final class NoOpClickListener implements DialogInterface.OnClickListener
{
    @Override
    public final void onClick(final DialogInterface dialog, final int which)
    {
    }
}
