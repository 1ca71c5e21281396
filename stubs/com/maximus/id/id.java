// Stand-in for the "id" dialogs library (stubs/): a modal list dialog.
package com.maximus.id;

import android.app.AlertDialog;
import android.content.DialogInterface;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.objects.collections.List;

public class id {
    /** Returns the index of the item chosen, or DialogResponse.CANCEL, once the dialog is closed. */
    public static int InputList1(List items, String title, BA ba) {
        final int[] chosen = {DialogResponse.CANCEL};
        CharSequence[] texts = new CharSequence[items.getSize()];
        for (int i = 0; i < texts.length; i++)
            texts[i] = String.valueOf(items.Get(i));
        Msgbox.showAndWait(new AlertDialog.Builder(ba.uiContext()).setTitle(title).setItems(texts, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                chosen[0] = which;
            }
        }).create());
        return chosen[0];
    }
}
