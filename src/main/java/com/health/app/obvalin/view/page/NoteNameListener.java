/*
 * Handles the name picked in the screen's text dialog by inserting a label at the head of the view
 * model's live note list. A label that a delete moved into noteBuffer is restored if its fallback
 * equals the chosen name. Otherwise a new label is built from the text.
 */
package com.health.app.obvalin.view.page;

import app.model.Label;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import app.health.viewmodel.BPNoteViewModel;

import app.dialog.ChoiceTextDialog;

public final class NoteNameListener implements ChoiceTextDialog.TextChoiceListener {
    public final BPNoteScreen screen;

    public NoteNameListener(BPNoteScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void onTextChosen(String text) {
        BPNoteViewModel bPNoteViewModel = this.screen.viewModel;
        if (bPNoteViewModel != null) {
            // Intrinsics.areEqual compares null-safely, so a null fallback matches null text. The
            // first match in buffer order wins.
            Iterator it = bPNoteViewModel.noteBuffer.iterator();
            while (true) {
                if (it.hasNext()) {
                    Label label = (Label) it.next();
                    if (Intrinsics.areEqual(label.fallback, text)) {
                        // The buffer is changed during iteration only right before break, so the
                        // iterator is never advanced after the removal.
                        bPNoteViewModel.noteBuffer.remove(label);
                        List<Label> list = bPNoteViewModel.notesLiveData.getValue();
                        if (list != null) {
                            // Index 0 puts the note first. setValue republishes the same list
                            // object so that observers are notified.
                            list.add(0, label);
                            bPNoteViewModel.notesLiveData.setValue(list);
                            break;
                        } else {
                            break;
                        }
                    }
                } else {
                    // Reached only when no buffered label matched the chosen text.
                    Label label2 = new Label(text, 0, false, 0, 25);
                    List<Label> list2 = bPNoteViewModel.notesLiveData.getValue();
                    if (list2 != null) {
                        list2.add(0, label2);
                        bPNoteViewModel.notesLiveData.setValue(list2);
                        break;
                    } else {
                        break;
                    }
                }
            }
        }
    }
}
